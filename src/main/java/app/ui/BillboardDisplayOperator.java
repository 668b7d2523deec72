/*
 * Operator that passes a display request to the network API reached through its owning service.
 * All eight arguments and the continuation go through unchanged. The caller receives the API's
 * suspend result, a response wrapper around DisplayResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DisplayResponse;

public final class BillboardDisplayOperator implements Operator2 {
    public final BillboardNetService netService;

    public BillboardDisplayOperator(BillboardNetService billboardNetService) {
        this.netService = billboardNetService;
    }

    public final Object display(String str, String str2, boolean z, int i, int i2, int i3, Integer num, Continuation<? super ApiResponse<Response<DisplayResponse>>> continuation) {
        return this.netService.api.display(str, str2, z, i, i2, i3, num, continuation);
    }
}
