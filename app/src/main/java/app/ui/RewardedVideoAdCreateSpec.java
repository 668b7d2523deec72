/*
 * Declares the public bridge method "minis.createRewardedVideoAd", which takes an adUnitId
 * parameter model and answers with an AdAuthResult. Concrete subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RewardedVideoAdCreateSpec extends BaseBridgeMethod6<AdUnitIdParamModel, AdAuthResult> {
    public final AccessLevel access = AccessLevel.PUBLIC;

    /**
     * The listed results match the interstitial create method, adId included.
     */
    @BridgeMethodInfo(name = "minis.createRewardedVideoAd", params = "adUnitId", results = {
            "is_success", "adId", "error_code", "error_msg", "sub_error_code"
    })
    public final String name = "minis.createRewardedVideoAd";

    public static final Map<String, Object> ticketInfo =
            MapUtils.mapOf(new Pair<>("TicketID", "39338"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
