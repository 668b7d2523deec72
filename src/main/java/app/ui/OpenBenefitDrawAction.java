/*
 * When invoked with enabled false, this action opens the benefit draw page named by the schema in
 * the submit view model's bill info. It routes through SmartRouter and appends the tracking params
 * as JSON plus a start timestamp as query parameters, then dispatches a tracking event on the
 * fragment's root container. With enabled true it does nothing but return Unit. Any throwable from
 * parsing, serializing or routing is caught into a ResultFailure, so a bad schema does not stop
 * the tracking dispatch.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenBenefitDrawAction extends LambdaBase implements Function0 {
    public final boolean enabled;
    public final OrderSubmitFragment fragment;

    public OpenBenefitDrawAction(boolean z, OrderSubmitFragment fragment) {
        super(0);
        this.enabled = z;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            Context context = this.fragment.getContext();
            BillInfoData billInfoData = this.fragment.getSubmitViewModel().billInfoData;
            String schema = billInfoData != null ? billInfoData.userBenefitDrawSchema : null;
            HashMap params = this.fragment.getSubmitViewModel().trackParams;
            // Without a context or a schema, routing is skipped but the tracking dispatch still
            // runs.
            if (context != null && (schema != null)) {
                Object result;
                try {
                    HashMap linkedHashMap = null;
                    if (params != null) {
                        // The entries are copied into a new LinkedHashMap, so previous_page is
                        // added only to the copy and the view model's trackParams stay unchanged.
                        linkedHashMap = new LinkedHashMap(params);
                        linkedHashMap.put("previous_page", "order_submit");
                    }
                    Uri.Builder buildUpon = UriProtector.parse(schema).buildUpon();
                    String json = linkedHashMap != null ? JsonUtils3.toJson(linkedHashMap) : null;
                    // Null params give trackParams={}. For example, params {a=1} give the JSON
                    // form of {a=1, previous_page=order_submit}.
                    String trackParamsJson = "{}";
                    if (json != null) {
                        trackParamsJson = json;
                    }
                    buildUpon.appendQueryParameter("trackParams", trackParamsJson);
                    // The current time in milliseconds, taken just before the route opens.
                    buildUpon.appendQueryParameter("_ec_start_time", String.valueOf(System.currentTimeMillis()));
                    SmartRouter.buildRoute(context, buildUpon.toString()).open();
                    result = Unit.INSTANCE;
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                // The boxed result is discarded, so a failure only cuts routing short.
                Result2.box_impl(result);
            }
            EventDispatcher3.dispatch(this.fragment.getRootContainer(), new ActionType4(), new CreateOrderState(this.fragment, 55));
        }
        return Unit.INSTANCE;
    }
}
