/*
 * When the list stops scrolling, passes the select-all adapter's selected items to the callback.
 * Other scroll states, or a missing adapter, do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;

import java.util.List;

public final class MaterialScrollListener extends ScrollListenerBase {
    public final MaterialSelectPagingScene scene;
    public final MaterialCallback callback;

    public MaterialScrollListener(MaterialSelectPagingScene scene, OnThisDaySelectionHandler handler) {
        this.scene = scene;
        // The handler is kept only through the MaterialCallback contract, so this class calls
        // nothing else on it.
        this.callback = handler;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so loading runs once each time scrolling settles
        // rather than on every scroll frame.
        if (newState == 0) {
            OnThisDayMediaAdapter mediaAdapter = scene.selectAllHolder;
            if (mediaAdapter != null) {
                List<Object> selectedItems = mediaAdapter.getSelectedItems();
                callback.loadItems(selectedItems);
            }
        }
    }
}
