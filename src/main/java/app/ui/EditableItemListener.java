/*
 * Callbacks from EditableItemAdapter: item bound, item selected, list changed after a removal, and
 * list emptied.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;

import java.util.List;

public interface EditableItemListener {
    void onEmpty();

    void onItemsChanged(List<GenItem> list);

    void onItemSelected(GenItem genItem);

    void onItemBound(GenItem genItem);
}
