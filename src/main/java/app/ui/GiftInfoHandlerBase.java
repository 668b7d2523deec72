/*
 * Abstract base for the getGiftInfo bridge method. It fixes the method name, a private access
 * level, and the GiftInfoParams and GiftInfoResult model classes, leaving only the handling to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GiftInfoHandlerBase extends BaseBridgeMethod6<GiftInfoParams, GiftInfoResult> {
    /**
     * A one-entry map with a TicketID pair, built once when the class is loaded.
     */
    public static final Map<String, Object> defaultParams = MapFactory.mapOf(new Pair<>("TicketID", "37758"));
    /**
     * The documentation annotation sits on the name field and lists giftId as input and the three
     * result keys.
     */
    @XBridgeMethodDoc(name = "getGiftInfo", params = "giftId", results = {"giftName", "giftCoins", "giftPrice"})
    public final String name;
    public final AccessLevel access;

    public GiftInfoHandlerBase() {
        name = "getGiftInfo";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends GiftInfoParams> provideParamModel() {
        return GiftInfoParams.class;
    }

    @Override
    public final Class<? extends GiftInfoResult> provideResultModel() {
        return GiftInfoResult.class;
    }
}
