/*
 * Callbacks for a resource list: supply its items, filter freshly loaded items (callers keep the
 * unfiltered list when this returns null), and report success plus the last flag.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public interface ResourceListListener {
    List<ResourceItem> getItems();

    List<ResourceItem> filterItems(List<? extends ResourceItem> items);

    void onDataReady(boolean success, boolean last);
}
