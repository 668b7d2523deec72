/*
 * Base item listener: a click finishes the load completion at once, and removal does nothing.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public class DefaultResourceItemListener implements ResourceItemActionListener {
    @Override
    public void onItemClick(ResourceItem item, int position, boolean fromUser, ResourceLoadCompletion completion) {
        // Finishes with false right away, so the completion is never left pending.
        completion.finish(false);
    }

    @Override
    public void onItemRemoved(ResourceItem item) {
        // No-op by default
    }
}
