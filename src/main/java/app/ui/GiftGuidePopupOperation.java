/*
 * Base for the giftGuidePopupOperation bridge method: it fixes the method name, access level and
 * the param and result model classes, and leaves call handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GiftGuidePopupOperation extends BaseBridgeMethod6<GiftGuideParamModel, GiftGuideResultModel> {
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "34409"));
    /**
     * The metadata's six params and single result match the keyPaths declared on
     * GiftGuideParamModel and GiftGuideResultModel.
     */
    @BridgeMethodMeta(
            name = "giftGuidePopupOperation",
            params = {"type","giftId","guideType","triggerName","extraEventParams","schema"},
            results = "giftGuideData"
    )
    public final String name;
    public final AccessLevel access;

    /**
     * Sets name to the same string as the metadata name.
     */
    public GiftGuidePopupOperation() {
        name = "giftGuidePopupOperation";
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
    public final Class<? extends GiftGuideParamModel> provideParamModel() {
        return GiftGuideParamModel.class;
    }

    @Override
    public final Class<? extends GiftGuideResultModel> provideResultModel() {
        return GiftGuideResultModel.class;
    }
}
