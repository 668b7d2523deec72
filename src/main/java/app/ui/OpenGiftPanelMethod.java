/*
 * Abstract descriptor for the openGiftPanel bridge method. It fixes the name, private access, and
 * the parameter and result model classes, and leaves the handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenGiftPanelMethod extends BaseBridgeMethod6<GiftPanelParams, GiftPanelResult> {

    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "39172"));
    /**
     * The annotation's eleven parameter names match the key paths in GiftPanelParams, and its
     * single result is code; keep them and getName in step when either side changes.
     */
    @BridgeMethod(name = "openGiftPanel", params = {"gift_enter_from",
            "default_panel",
            "gift_id",
            "card_id",
            "is_from_education_send",
            "force_update",
            "update_panel_layout",
            "to_subscription_exclusive",
            "banner_schema",
            "to_member_id",
            "to_guest_user_id"}, results = {"code"})
    public final String name = "openGiftPanel";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends GiftPanelParams> provideParamModel() {
        return GiftPanelParams.class;
    }

    @Override
    public final Class<? extends GiftPanelResult> provideResultModel() {
        return GiftPanelResult.class;
    }
}
