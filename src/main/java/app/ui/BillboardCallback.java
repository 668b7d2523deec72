/*
 * Handles the result of a billboard request for a widget and reports the outcome through the
 * widget's reportRequest. A transport error reports the throwable's message. A missing body or
 * missing data reports a null-data failure and stops. When data is present, onBillboard receives
 * it first, then success is reported. For widgets of type 1, the response's daInfo is then
 * replaced by a new map that starts with is_live_take_default set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.GetBillboardResp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillboardCallback implements NetworkCallback<BaseResponse<GetBillboardResp>> {
    public final Function1<GetBillboardResp, Unit> onBillboard;
    public final BaseBillboardWidget widget;

    @Override
    public final void onFailure(ApiCall<BaseResponse<GetBillboardResp>> call, Throwable throwable) {
        this.widget.reportRequest("billboard_get_request_fail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("api fail ").append(throwable.getMessage())));
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse<GetBillboardResp>> call, ApiResponse<BaseResponse<GetBillboardResp>> response) {
        GetBillboardResp data;
        BaseResponse<GetBillboardResp> body = response.body;
        if (body == null || (data = body.getData()) == null) {
            this.widget.reportRequest("billboard_get_request_fail", "resp data is null");
            return;
        }
        Function1<GetBillboardResp, Unit> function1 = this.onBillboard;
        BaseBillboardWidget widget = this.widget;
        function1.invoke(data);
        widget.reportRequest("billboard_get_request_success", "success");
        if (widget.widgetType == 1) {
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("is_live_take_default", Boolean.TRUE);
            Map daInfo = data.daInfo;
            if (daInfo != null) {
                // putAll runs after the default is inserted, so an is_live_take_default already in
                // the server's daInfo overrides true, and onBillboard, which ran earlier, saw
                // daInfo before this rewrite.
                linkedHashMap.putAll(daInfo);
            }
            data.daInfo = linkedHashMap;
        }
    }

    public BillboardCallback(Function1<? super GetBillboardResp, Unit> function1, BaseBillboardWidget widget) {
        this.onBillboard = (Function1<GetBillboardResp, Unit>) function1;
        this.widget = widget;
    }
}
