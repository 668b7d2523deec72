/*
 * Declares the public bridge method "minis.rewardedVideoAdShow", which takes AdShowParams and
 * answers with a ShowAdResult. RewardedVideoAdShowMethod extends it with the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RewardedVideoAdShowSpec extends BaseBridgeMethod6<AdShowParams, ShowAdResult> {
    public final AccessLevel access = AccessLevel.PUBLIC;

    /**
     * Unlike the create methods, the results list no adId, because ShowAdResult has no adId key.
     */
    @BridgeMethodInfo(name = "minis.rewardedVideoAdShow", params = "adId", results = {
            "is_success", "error_code", "error_msg", "sub_error_code"
    })
    public final String name = "minis.rewardedVideoAdShow";

    public static final Map<String, Object> ticketInfo =
            MapUtils.mapOf(new Pair<>("TicketID", "39340"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
