/*
 * Forwards every scroll state change of a favorites tab's list to the fragment's exposure
 * callback, tagged "onScrollStateChanged", so rows scrolled into view get reported; nothing
 * happens while the callback is null.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;

import kotlin.Unit;

public final class FavoriteScrollListener2 extends ScrollListenerBase {
    public final PlaybookFavoriteSelectFragment fragment;

    public FavoriteScrollListener2(PlaybookFavoriteSelectFragment playbookFavoriteSelectFragment) {
        this.fragment = playbookFavoriteSelectFragment;
    }

    @Override // app.ui.ScrollListenerBase
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The callback is read from the fragment on each event, so one assigned after construction
        // is still used.
        ThreeArgCallback<String, EmoteAdapter, LinearLayoutManager, Unit> threeArgCallback = this.fragment.callback;
        if (threeArgCallback != null) {
            threeArgCallback.invoke("onScrollStateChanged", this.fragment.getAdapter(), this.fragment.layoutManager);
        }
    }
}
