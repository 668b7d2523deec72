/*
 * Actions the resource list hands to its host: applying an item with a download flag and a
 * completion callback, plus long-click and selection events.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public interface ResourceItemActionListener {
    void applyItem(ResourceItem item, int position, boolean needsDownload, ResourceLoadCompletion completion);

    void onItemLongClick(ResourceItem item);

    void onItemSelected(int position, ResourceItem item, boolean isLongClick);
}
