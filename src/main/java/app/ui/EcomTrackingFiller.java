/*
 * Copies ecommerce recommendation tracking values from a capsule message into a caller-supplied
 * parameter map; the two event callbacks do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsEcom;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class EcomTrackingFiller implements LiveMessageListener2 {
    public EcomTrackingFiller() {
    }

    @Override
    public final void appendTrackingParams(CapsuleMessage message, Map<String, String> params) {
        CapsuleBizParams capsuleBizParams = message.bizParams;
        if (capsuleBizParams == null) {
            return;
        }
        CapsuleBizParamsEcom capsuleBizParamsEcom = capsuleBizParams.ecom;
        if (capsuleBizParamsEcom == null) {
            return;
        }
        CapsuleBizParamsEcom.EventTracking eventTracking = capsuleBizParamsEcom.eventTracking;
        if (eventTracking == null) {
            return;
        }
        String recommId = eventTracking.ecomRecommId;
        if (recommId != null) {
            params.put("ec_recomm_id", recommId);
        }
        String recommTrigger = eventTracking.ecomRecommTrigger;
        if (recommTrigger != null) {
            params.put("ec_recomm_trigger", recommTrigger);
        }
    }

    /**
     * Ignores the event string; handleSecondaryEvent below is likewise empty.
     */
    @Override
    public final void handleEvent(String str) {
    }

    @Override
    public final void handleSecondaryEvent(String str) {
    }
}
