/*
 * Declares the needShowCustomBizPopupAfterExchange bridge method. It supplies the method's name,
 * its private access level, and the param and result model interfaces that the handler subclass
 * works with.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class NeedShowGiftGuidePopupMethod extends BaseBridgeMethod6<NeedShowGiftGuidePopupParams, NeedShowGiftGuidePopupResult> {
    /**
     * Static map with one fixed entry, built once when the class loads.
     */
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "29913"));
    @BridgeMethod(name = "needShowCustomBizPopupAfterExchange", params = {"is_from_insufficient", "coins_count", "gift_id"}, results = "needShowGiftGuidePopup")
    public final String name;
    public final AccessLevel access;

    public NeedShowGiftGuidePopupMethod() {
        name = "needShowCustomBizPopupAfterExchange";
        // Private access is fixed at construction and getAccess returns it unchanged.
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
    public final Class<? extends NeedShowGiftGuidePopupParams> provideParamModel() {
        return NeedShowGiftGuidePopupParams.class;
    }

    @Override
    public final Class<? extends NeedShowGiftGuidePopupResult> provideResultModel() {
        return NeedShowGiftGuidePopupResult.class;
    }
}
