/*
 * Bubble registered under the global_search_tips_pop type that may always show. Its popup gets a
 * show listener tracked as search_coin in the SEARCH scene, which delegates to
 * SearchCoinBubbleShowListener.
 */
package app.ui;

import android.view.View;

@BubbleType("global_search_tips_pop")
public final class GlobalSearchTipsBubble extends BaseBubble {
    @Override
    public final boolean canShow() {
        return true;
    }

    @Override
    public final Popup2 buildPopup(PopupStateMachine popupStateMachine) {
        Popup2 buildPopup = createPopup(popupStateMachine);
        buildPopup.setShowListener(new TrackingShowListener("search_coin", MallScene.SEARCH, new SearchCoinBubbleShowListener(this)));
        return buildPopup;
    }

    public GlobalSearchTipsBubble(View view, HostActivity hostActivity) {
        super(view, hostActivity);
    }
}
