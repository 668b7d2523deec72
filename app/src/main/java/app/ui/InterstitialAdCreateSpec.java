/*
 * Declares the public bridge method "minis.createInterstitialAd", which takes an adUnitId
 * parameter model and answers with a CreateAdResult. Concrete subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InterstitialAdCreateSpec extends BaseBridgeMethod6<AdUnitParamModel, CreateAdResult> {
    public final AccessLevel access = AccessLevel.PUBLIC;

    /**
     * The result keys listed here are the same five that CreateAdResult binds.
     */
    @BridgeMethodInfo(name = "minis.createInterstitialAd", params = "adUnitId", results = {
            "is_success", "adId", "error_code", "error_msg", "sub_error_code"
    })
    public final String name = "minis.createInterstitialAd";

    public static final Map<String, Object> ticketInfo =
            MapUtils.mapOf(new Pair<>("TicketID", "39417"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
