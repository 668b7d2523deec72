/*
 * Parameter model for the openGiftPanel bridge call. Each getter is bound to one key path by its
 * annotation, and together the keys match the parameter names OpenGiftPanelMethod declares. Every
 * key is optional and each getter returns a boxed or String type, so callers must handle null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Gift panel parameters model.
 */
@EmptyMarkerAnnotation1
public interface GiftPanelParams extends XBaseParamModel {

    /**
     * Uses an is-prefix unlike the other getters; the key path in the annotation, not the method
     * name, decides the bound key.
     */
    @BridgeParam(isGetter = true, keyPath = "is_from_education_send", required = false)
    public Boolean isFromEducationSend();

    /**
     * Returned as Number, so the caller picks the width, for example longValue for an id.
     */
    @BridgeParam(isGetter = true, keyPath = "gift_id", required = false)
    public Number getGiftId();

    @BridgeParam(isGetter = true, keyPath = "card_id", required = false)
    public Number getCardId();

    @BridgeParam(isGetter = true, keyPath = "gift_enter_from", required = false)
    public String getGiftEnterFrom();

    @BridgeParam(isGetter = true, keyPath = "to_subscription_exclusive", required = false)
    public Boolean getToSubscriptionExclusive();

    @BridgeParam(isGetter = true, keyPath = "force_update", required = false)
    public Boolean getForceUpdate();

    @BridgeParam(isGetter = true, keyPath = "to_member_id", required = false)
    public String getToMemberId();

    @BridgeParam(isGetter = true, keyPath = "to_guest_user_id", required = false)
    public String getToGuestUserId();

    @BridgeParam(isGetter = true, keyPath = "default_panel", required = false)
    public Number getDefaultPanel();

    @BridgeParam(isGetter = true, keyPath = "update_panel_layout", required = false)
    public Boolean getUpdatePanelLayout();

    @BridgeParam(isGetter = true, keyPath = "banner_schema", required = false)
    public String getBannerSchema();
}
