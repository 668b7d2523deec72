/*
 * Builds tracking parameters for leaving order submission and opens a route that carries them.
 * buildTrackParams collects fixed values, view-model values and bill summary values into a map.
 * openRoute serializes that map to JSON and adds it as the trackParams query parameter before
 * opening the route.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class OrderSubmitTracker {
    public static final OrderSubmitTracker INSTANCE = new OrderSubmitTracker();

    public static HashMap buildTrackParams(OrderSubmitAssemViewModel viewModel, String enterMethod) {
        HashMap trackParams = new HashMap();
        trackParams.put("previous_page", "order_submit");
        MapUtils.putNonNullPairs(trackParams, new Pair[]{TuplesKt.to("enter_method", enterMethod)});
        // Each trackInfo lookup yields null when the view model has no trackInfo map; the pair is
        // still handed to putNonNullPairs.
        MapUtils.putNonNullPairs(trackParams, TuplesKt.to("source_page_type", viewModel.trackInfo != null ? viewModel.trackInfo.get("source_page_type") : null));
        Pair[] entranceFormPairs = new Pair[]{TuplesKt.to("entrance_form", viewModel.trackInfo != null ? viewModel.trackInfo.get("entrance_form") : null)};
        MapUtils.putNonNullPairs(trackParams, entranceFormPairs);
        MapUtils.putNonNullPairs(trackParams, TuplesKt.to("enter_from_info", viewModel.trackInfo != null ? viewModel.trackInfo.get("enter_from_info") : null));
        MapUtils.putNonNullPairs(trackParams, TuplesKt.to("product_id", viewModel.trackInfo != null ? viewModel.trackInfo.get("product_id") : null));
        MapUtils.putNonNullPairs(trackParams, TuplesKt.to("entrance_info", viewModel.trackInfo != null ? viewModel.trackInfo.get("entrance_info") : null));
        MapUtils.putNonNullPairs(trackParams, TuplesKt.to("cart_item_id", viewModel.getCartItemId()));
        BillInfoData billInfo = viewModel.billInfo;
        // Bill summary fields are merged only when both billInfo and its summary exist.
        if (billInfo != null) {
            Summary summary = billInfo.summary;
            if (summary != null) {
                Map billSummary = OspDataMapper.buildBillSummary(summary);
                MapUtils5.putAllInto(billSummary, trackParams);
            }
        }

        // Written after every other entry, so it records when this map was built. HashMap.put
        // replaces any same-named key merged from the summary.
        trackParams.put("start_click_time", String.valueOf(System.currentTimeMillis()));
        return trackParams;
    }

    public static void openRoute(Context context, String route, HashMap trackParams) {
        // Any Throwable from parsing, JSON encoding, building or opening is caught and wrapped as
        // a failure result, so none reaches the caller.
        try {
            Uri.Builder builder = UriProtector.parse(route).buildUpon();
            builder.appendQueryParameter("trackParams", JsonMapUtils6.toJson(trackParams));
            SmartRouter.buildRoute(context, builder.toString()).open();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable exception) {
            Result2.constructor_impl(new ResultFailure(exception));
        }
    }
}
