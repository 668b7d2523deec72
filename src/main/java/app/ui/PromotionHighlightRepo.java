/*
 * Fetches promotion highlight data for a room through a Retrofit client that is built once for the
 * whole class.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.PromotionHighLightApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PromotionHighlightRepo {
    public static final PromotionHighlightRepo INSTANCE = new PromotionHighlightRepo();
    /**
     * Built during class initialization from the factory service, so every call shares this one
     * client.
     */
    public static final RetrofitClient retrofit = ServiceManager.get().getService(IRetrofitFactory.class)
            .createBuilder("https://api.shop.example").build();

    // Default-argument entry: bit 0x10 of the mask turns on extra info, bit 0x20 resets the highlight id to 0.
    public static Object fetchPromotionHighlight(
            PromotionHighlightRepo repo,
            String roomId,
            String sceneType,
            String language,
            int crossHighlightId,
            SuspendContinuationImpl continuation,
            int mask
    ) {
        // Example: mask 0x30 with crossHighlightId 7 turns extra info on and sends highlight id 0;
        // mask 0 turns extra info off and sends 7.
        boolean includeExtraInfo = (mask & 0x10) != 0;
        int highlightId = (mask & 0x20) != 0 ? 0 : crossHighlightId;
        // The fourth argument is fixed to false and the id is boxed; the suspend call's result is
        // returned unchanged.
        return retrofit.create(
                PromotionHighLightApi.class
        ).getPromotionHighlightData(
                roomId,
                sceneType,
                language,
                false,
                includeExtraInfo,
                BoxingHelper.boxInt(highlightId),
                continuation
        );
    }
}
