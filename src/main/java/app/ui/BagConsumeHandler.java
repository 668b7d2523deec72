/*
 * Handles the consumeBagItem bridge call. It reads the item id, type and count, and rejects bad
 * values with code -3. It then passes a request carrying a one-shot BagConsumeCallback to the gift
 * service. The service answers through that callback, which completes the bridge call only once.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BagConsumeHandler extends ConsumeBagItemMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        ConsumeBagItemParamModel consumeBagItemParamModel = (ConsumeBagItemParamModel) xBaseParamModel;
        // Each required number is narrowed with longValue or intValue, so any fractional part sent
        // from the bridge is dropped before validation.
        long itemId = consumeBagItemParamModel.getItemId().longValue();
        int itemType = consumeBagItemParamModel.getItemType().intValue();
        long count = consumeBagItemParamModel.getCount().longValue();
        Context context = null;
        // The id and count must be positive, and the type must not be negative. For example,
        // itemId 5, itemType 0 and count 1 pass, but count 0 fails here before the service is
        // called.
        if (itemId <= 0 || itemType < 0 || count <= 0) {
            BridgeCallbacks.reportFailure(completionBlock, -3, "Invalid bag item params", null, 4);
            return;
        }
        // This is a fresh flag for each call, so the one-shot guard covers only this request.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        BagConsumeCallback callback = new BagConsumeCallback(atomicBoolean, this, completionBlock);
        Boolean combo = consumeBagItemParamModel.getCombo();
        // An absent combo flag is sent as false.
        ConsumeBagItemParams consumeBagItemParams = new ConsumeBagItemParams(itemId, itemType, count, combo != null ? combo.booleanValue() : false, callback);
        IGiftService iGiftService = ServiceLocator.getService(IGiftService.class);
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // When no SDK context is set, the gift service receives a null Context.
        if (sdkContext != null) {
            context = sdkContext.getContext();
        }
        iGiftService.consumeBagItemFromJsb(context, consumeBagItemParams);
    }
}
