/*
 * List-item click handler for an anchor. Given a clicked view, it reports a click_list event with
 * BTM parameters from the banner root. It then hands the view to the item's handleClick along with
 * click parameters built by a separate call. Event extras are fetched from the presenter twice,
 * once for each builder.
 */
package app.ui;

import android.view.View;

public final class AnchorItemClickListener extends AnchorStubD {
    public final AnchorContext anchorContext;
    public final AnchorBannerView viewHolder;
    public final AnchorPresenter5 presenter;
    public final AnchorItem processor;

    public AnchorItemClickListener(AnchorItem anchorItem, AnchorContext anchorContext, AnchorPresenter5 anchorPresenter5, AnchorBannerView anchorBannerView) {
        processor = anchorItem;
        this.anchorContext = anchorContext;
        presenter = anchorPresenter5;
        viewHolder = anchorBannerView;
    }

    @Override // app.ui.AnchorStubD
    public final void onItemClick(View owner) {
        // A null view is ignored entirely: nothing is reported and no click is handled.
        if (owner != null) {
            AnchorItem anchorItem = this.processor;
            AnchorContext anchorContext = this.anchorContext;
            ParamsBuilder paramsBuilder = AnchorEventBuilder2.createMobParams(anchorItem, anchorContext, "click_list", this.presenter.getEventExtra(anchorContext));
            paramsBuilder.putValue(BtmParamResolver.buildBtmParams(this.viewHolder.rootView(), "c20736.d0"), "btm_param_map_key");
            anchorItem.reportClick(paramsBuilder);
            AnchorItem anchorItem2 = this.processor;
            AnchorContext anchorContext2 = this.anchorContext;
            // Click parameters come from createClickParams, not from the reported builder above.
            // They carry the same click_list label and a fresh event-extra lookup.
            anchorItem2.handleClick(owner, AnchorEventBuilder2.createClickParams(anchorItem2, anchorContext2, "click_list", this.presenter.getEventExtra(anchorContext2)));
        }
    }
}
