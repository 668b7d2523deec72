/*
 * Scroll listener that copies the grid's first visible item position into the panel's view state
 * on every scroll callback.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem;

/**
 * GridLayoutManager 滚动监听器，更新面板第一个可见项位置
 */
public final class FavoriteScrollListener3 extends ScrollListenerBase {
    public final GridLayoutManager layoutManager;
    public final GiftFavoritePanelAssem panel;

    public FavoriteScrollListener3(GridLayoutManager layoutManager,
                                    GiftFavoritePanelAssem panel) {
        super();
        this.layoutManager = layoutManager;
        this.panel = panel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is laid
        // out, and that value is stored unchanged.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        panel.getViewState().firstVisiblePosition = firstVisible;
    }
}
