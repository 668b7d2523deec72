/*
 * Pipeline step that rewrites the payment extras' keys against the configured biz key set. It then
 * rebuilds the same request type with the new map and copies every other field across. The input's
 * own map is only read, never changed.
 */
package app.ui;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BizTrackingPrefixProcessor implements Action {
    public final ConfigSource configSource;

    public BizTrackingPrefixProcessor(ConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final String getName() {
        return "add_prefix_to_biz_tracking";
    }

    @Override
    public final Object perform(Object obj, StepContext context) {
        Set<String> bizKeys = this.configSource.getBizKeys();
        Map<String, String> extras = ((PaymentInput) obj).getExtras();
        // The LinkedHashMap keeps the extras' iteration order. If a prefixed key collides with an
        // existing one, such as "x" and "biz_x" when "x" isn't a biz key, the entry visited later
        // wins.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(MapUtils.mapCapacity(extras.size()));
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            String key = entry.getKey();
            // Keys outside the configured biz set get the "biz_" prefix.
            if (!bizKeys.contains(key)) {
                // Example: with biz keys {"amount"}, "amount" stays and "source" becomes
                // "biz_source".
                key = StringBuilderCache.release(StringBuilderCache.obtain().append("biz_").append(key));
            }
            linkedHashMap.put(key, entry.getValue());
        }
        // Only the two known input types are rebuilt. Any other PaymentInput throws
        // NoWhenBranchException, and a non-PaymentInput has already failed the cast above.
        if (obj instanceof PayRequest) {
            PayRequest payRequest = (PayRequest) obj;
            Activity activity = payRequest.activity;
            String userId = payRequest.userId;
            String itemId = payRequest.itemId;
            return new PayRequest(activity, userId, linkedHashMap, itemId);
        } else if (obj instanceof BizOrderPayload) {
            BizOrderPayload bizOrderPayload = (BizOrderPayload) obj;
            Activity activity = bizOrderPayload.activity;
            String userId = bizOrderPayload.userId;
            String itemId = bizOrderPayload.itemId;
            String merchantOrderId = bizOrderPayload.merchantOrderId;
            return new BizOrderPayload(activity, userId, linkedHashMap, itemId, merchantOrderId);
        } else {
            throw new NoWhenBranchException();
        }
    }
}
