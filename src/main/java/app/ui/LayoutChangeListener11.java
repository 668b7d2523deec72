/*
 * Reacts to view layout changes with one of three actions picked by kind. Kind 0 resizes a GIF
 * panel's sticker grid when the screen width changes. Kind 1 posts a SharedRunnable to a
 * horizontal scroll view when its width changes. Kind 2 binds a slide toggle's state once from a
 * reaction panel's config. host and extra are cast to the types each kind expects.
 */
package app.ui;

import app.runnable.SharedRunnable;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public class LayoutChangeListener11 implements View.OnLayoutChangeListener {
    public final int kind;
    public LayoutChangeListener11(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }
    public Object host;
    public Object extra;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                final int what;
                // scrollOffset holds the last screen width seen, and zero means none yet, so the
                // first call only records it: 0 becomes 1080 with no rebuild. A later width of
                // 2340 differs from a non-zero 1080, so the grid is recomputed with 16dp spacing,
                // its span count set on the recycler's GridLayoutManager and the list refreshed.
                what = ((EmbeddedGifPanel) host).scrollOffset;
                final Context app;
                app = AppContextHolder4.appContext;
                if (what != ScreenUtils3.getScreenWidth(app)) {
                    final EmbeddedGifPanel panel;
                    panel = (EmbeddedGifPanel) host;
                    if (panel.scrollOffset == 0) {
                        panel.scrollOffset = ScreenUtils3.getScreenWidth(app);
                    } else {
                        panel.scrollOffset = ScreenUtils3.getScreenWidth(app);
                        ((EmbeddedGifPanel) host).gridConfig = StickerLayoutCalculator3.computeLayout(
                                ScreenUtils3.getScreenWidth(app), DimensionUtils2.toSpacing(SizeUtils.fromDp(16.0F)));
                        ((GridLayoutManager) ((CommentRecyclerView) extra).getLayoutManager()).setSpanCount(((EmbeddedGifPanel) host).gridConfig.spanCount);
                        ((CommentRecyclerView) extra).refresh();
                    }
                }
            } break;
            case 1: {
                // left - right is the negated width, so this fires only when the width changes,
                // not on a pure move; posting defers the work until after the current layout pass.
                if (((left - right) != (oldLeft - oldRight))) {
                    final HorizontalScrollView hs;
                    hs = ((HorizontalScrollView) host);
                    HandlerHook.viewPost(hs, new SharedRunnable(hs, ((LinearLayout) extra), 54));
                }
            } break;
            case 2: {
                // Removing itself first makes this a one-shot binding on the first layout after
                // registration.
                v.removeOnLayoutChangeListener(this);
                ((SlideToggleView) host).bindState(((ReactionSelectionPanel) extra).buildPanelConfig());
            } break;
        }
    }
}
