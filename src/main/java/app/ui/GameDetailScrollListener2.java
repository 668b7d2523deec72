/*
 * Watches vertical scrolling of the detail fragment's container. When the scroll position equals
 * the container's maximum scroll distance, it dispatches a scroll_to_bottom event through the mix
 * page's event center. Each change is logged with the current scrollY and the maximum.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class GameDetailScrollListener2 implements OnScrollChangeListener {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailScrollListener2(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final void onScrollChanged(ObservableScrollView observableScrollView, int i, int i2, int i3, int i4) {
        BottomSheetContainer bottomSheetContainer = this.fragment.scrollView;
        if (bottomSheetContainer != null) {
            int maxScrollDistance = bottomSheetContainer.getMaxScrollDistance();
            Logger.log("GameDetailMixPageBaseFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scrollY = ").append(i2).append(", maxScrollDistance = ").append(maxScrollDistance)));
            // Exact equality is required: a position even one pixel short sends nothing, and the
            // event fires again on each callback that lands on the maximum.
            if (i2 == maxScrollDistance) {
                Logger.log("GameDetailMixPageBaseFragment", "scroll bottom footer");
                MixPageListener pageListener = this.fragment.pageListener;
                GameDetailMixPageHostView mixPage = pageListener != null ? pageListener.getMixPage() : null;
                ListenerRegistry21 eventCenter = mixPage != null ? mixPage.getEventCenter() : null;
                if (eventCenter != null) {
                    // The event carries a null payload.
                    eventCenter.dispatch(null, "scroll_to_bottom");
                }
            }
        }
    }
}
