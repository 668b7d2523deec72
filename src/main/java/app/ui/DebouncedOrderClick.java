/*
 * Handles a throttled tap on a shop order entry during order submission. It copies the entry's
 * selection text into the view model's voucher state and tags the target url with a jump source
 * token. It then opens the detail page through the shared router and dispatches a submit event.
 * The interval given to ThrottledClickListener is 700.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class DebouncedOrderClick extends ThrottledClickListener {
    public final Integer position;
    public final OrderSubmitAssemViewModel viewModel;
    public final ShopOrderInfo shopOrderInfo;
    public final View view;

    public DebouncedOrderClick(OrderSubmitAssemViewModel orderSubmitAssemViewModel, ShopOrderInfo shopOrderInfo, Integer num, View view2) {
        super(700L);
        this.viewModel = orderSubmitAssemViewModel;
        this.shopOrderInfo = shopOrderInfo;
        this.position = num;
        this.view = view2;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null clicked view makes the tap do nothing at all.
        if (view != null) {
            this.viewModel.voucherState.userSelectionText = this.shopOrderInfo.userSelectionText;
            // The same BtmInfo, built from the fixed id and the entry's position, feeds both the
            // token and the dispatched event.
            BtmInfo btmInfo = new BtmInfo("c3646.d8120", this.position);
            BcmTracker bcmTracker = this.viewModel.bcmTracker;
            String url = this.shopOrderInfo.url;
            // Attach a jump source token to the target url when one can be created
            if (url != null && url.length() != 0) {
                String btm = BcmTracker.formatBtm(btmInfo);
                JumpSourceParams params = new JumpSourceParams();
                params.btm = btm;
                params.pageFinder = PageFinder.via(bcmTracker.pageHost);
                params.extra = null;
                String token = BtmSDK.INSTANCE.createJumpSourceBtmToken(params);
                // Without a non-empty token the url is left unchanged.
                if (StringChecks.isNotEmpty(token)) {
                    Uri.Builder builder = UriProtector.parse(url).buildUpon();
                    builder.appendQueryParameter("source_btm_token", token);
                    url = builder.build().toString();
                }
            }
            PageRouter router = PageRouterHolder.ROUTER;
            // The context comes from the view given at construction, while the event below is
            // dispatched on the clicked view.
            Context context = this.view.getContext();
            if (url == null) {
                // A missing url is passed on as an empty string.
                url = "";
            }
            HashMap<String, Object> extras = this.viewModel.extras;
            // entrance_info is forwarded only when it is stored as a String; otherwise null is
            // passed.
            Object entranceInfo = extras != null ? extras.get("entrance_info") : null;
            PageRouter.goToDetailPage(router, context, url, this.shopOrderInfo.userSelectionText, 2, entranceInfo instanceof String ? (String) entranceInfo : null, this.viewModel.extras, null, null, 1792);
            ViewEventBinder.dispatch(view, new ActionParams(), new OspSubmitLambda(this.shopOrderInfo, this.viewModel, btmInfo, 2));
        }
    }
}
