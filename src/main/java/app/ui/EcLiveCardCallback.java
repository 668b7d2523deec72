/*
 * Listens for the show, dismiss and animation events of an e-commerce product-card popup and
 * mirrors them into the owning widget's view model and feed item state. Showing makes the
 * container visible, sets cardVisible, records a card-show event and adds ECOMMERCE_CARD_TYPE to
 * showingComponents. Dismissing reverses this: it hides the container, sets productCardVisible to
 * 0 and removes the type. Each view-model and state lookup is null-checked, so a widget without
 * them only gets the view changes.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.BaseEcLiveFeedCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.EcCommonLiveFeedCardWidget;

import java.util.Set;

public final class EcLiveCardCallback implements IUIDLPopupVisibilityListener {
    public final EcCommonLiveFeedCardWidget widget;

    public EcLiveCardCallback(EcCommonLiveFeedCardWidget ecCommonLiveFeedCardWidget) {
        this.widget = ecCommonLiveFeedCardWidget;
    }

    @Override // X.IUIDLPopupVisibilityListener
    public final void onAnimationEnd() {
    }

    @Override // X.IUIDLPopupVisibilityListener
    public final void onAnimationStart() {
        // Publishes the current session key to productLiveData when the animation starts, but only
        // if the widget has a product card and that card returns a non-null key.
        LiveRoomSession liveRoomSession = this.widget.productCard;
        if (liveRoomSession != null) {
            String sessionKey = liveRoomSession.getSessionKey();
            if (sessionKey != null) {
                FeedLiveViewHolderVM viewModel116 = this.widget.getViewModel116();
                MutableLiveData productLiveData;
                if (!(viewModel116 == null || (productLiveData = viewModel116.productLiveData) == null)) {
                    productLiveData.setValue(sessionKey);
                }
            }
        }
        // productCardVisible takes 2 at animation start and 0 on dismiss, so observers can tell a
        // card that is appearing from one that is gone.
        FeedLiveViewHolderVM viewModel1162 = this.widget.getViewModel116();
        MutableLiveData cardVisibleData;
        if (viewModel1162 != null && (cardVisibleData = viewModel1162.productCardVisible) != null) {
            cardVisibleData.setValue(2);
        }
    }

    @Override // X.IUIDLPopupVisibilityListener
    public final void onDismiss() {
        Logger26.logInfo(this.widget.logTag, "product card dismiss");
        // 8 is the value of View.GONE, so the dismissed card frees its layout space instead of
        // only turning invisible.
        ViewUtils5.setViewVisibility(8, this.widget.getContainer());
        FeedLiveViewHolderVM viewModel116 = this.widget.getViewModel116();
        MutableLiveData cardVisibleData;
        if (!(viewModel116 == null || (cardVisibleData = viewModel116.productCardVisible) == null)) {
            cardVisibleData.setValue(0);
        }
        PreviewLiveContextData feedItemState = this.widget.getFeedItemState();
        Set<CardType6> components;
        if (!(feedItemState == null || (components = feedItemState.showingComponents) == null)) {
            // Removing the type keeps showingComponents limited to cards on screen; onShow adds
            // the same constant back.
            components.remove(BaseEcLiveFeedCardWidget.ECOMMERCE_CARD_TYPE);
        }
    }

    @Override // X.IUIDLPopupVisibilityListener
    public final void onShow() {
        MutableLiveData visibleData;
        // 0 is the value of View.VISIBLE, the counterpart of the GONE used in onDismiss.
        ViewUtils5.setViewVisibility(0, this.widget.getContainer());
        FeedLiveViewHolderVM viewModel116 = this.widget.getViewModel116();
        if (!(viewModel116 == null || (visibleData = viewModel116.cardVisible) == null)) {
            visibleData.setValue(Boolean.TRUE);
        }
        Logger26.logInfo(this.widget.logTag, "product card show");
        CardType6 gng = BaseEcLiveFeedCardWidget.ECOMMERCE_CARD_TYPE;
        PreviewLiveContextData feedItemState = this.widget.getFeedItemState();
        // The show is recorded even when getFeedItemState returns null; only the set update below
        // is skipped in that case.
        LiveCellTracker.recordCardShow(gng, feedItemState);
        PreviewLiveContextData feedItemState2 = this.widget.getFeedItemState();
        Set<CardType6> components;
        if (!(feedItemState2 == null || (components = feedItemState2.showingComponents) == null)) {
            components.add(gng);
        }
    }
}
