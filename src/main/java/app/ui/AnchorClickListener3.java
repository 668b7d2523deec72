/*
 * Click handler for an anchor banner. On each click it builds event parameters from the context,
 * the item and the presenter's extras, and attaches BTM parameters resolved from the banner root.
 * It then reports the click through the item and lets the presenter handle any forwarding anchor
 * it holds. Finally it invokes the shared three-argument callback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

public final class AnchorClickListener3 implements View.OnClickListener {
    public final AnchorItem anchorItem;
    public final AnchorContext anchorContext;
    public final AnchorComponentPresenter presenter;
    public final AnchorBannerView bannerView;
    /**
     * A holder rather than the callback itself: element is read on each click, so the callback
     * present at click time is the one invoked, and it must be non-null by then.
     */
    public final ValueBox<ThreeArgCallback<Boolean, Boolean, String, Unit>> callbackRef;

    public AnchorClickListener3(AnchorBannerView anchorBannerView, AnchorItem anchorItem, AnchorContext anchorContext, AnchorComponentPresenter anchorComponentPresenter, ValueBox valueBox) {
        this.anchorItem = anchorItem;
        this.anchorContext = anchorContext;
        this.presenter = anchorComponentPresenter;
        this.bannerView = anchorBannerView;
        this.callbackRef = valueBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnchorItem anchorItem = this.anchorItem;
        AnchorContext anchorContext = this.anchorContext;
        ParamsBuilder paramsBuilder = AnchorEventBuilder2.createParams(anchorContext, anchorItem, this.presenter.getEventExtra(anchorContext));
        paramsBuilder.putValue(BtmParamResolver.buildBtmParams(this.bannerView.rootView(), "c9855.d4418"), "btm_param_map_key");
        anchorItem.reportClick(paramsBuilder);
        AnchorPresenter5 anchorPresenter5 = this.presenter;
        // Read once into a local so the null check and the call see the same value; when it is
        // null the presenter step is skipped.
        ForwardingAnchor forwardingAnchor = anchorPresenter5.forwardingAnchor;
        if (forwardingAnchor != null) {
            anchorPresenter5.handleForwardingAnchor(forwardingAnchor, null);
        }
        ThreeArgCallback<Boolean, Boolean, String, Unit> callback = this.callbackRef.element;
        View anchorView = this.bannerView.getAnchorView();
        // Both flags are TRUE. The third argument is the BTM value read from the anchor view, or
        // null when the banner has no anchor view, so the callback must accept null there.
        callback.invoke(Boolean.TRUE, Boolean.TRUE, anchorView != null ? BtmParamResolver.getBtm(anchorView, "c9855.d4418") : null);
    }
}
