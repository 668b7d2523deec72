/*
 * Declares the parameters of a banner bridge call, each exposed as a getter bound to a JSON key.
 * Only message and type are required. The other fields may be absent, so their boxed Boolean,
 * String and Number getters can return null. Three fields are enums, and their allowed strings are
 * listed beside them.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * type accepts none, info, success, warning or error, and theme accepts auto, light or dark. The
 * trailingSlot options start with capitals (Link, Button, Chevron, Empty), unlike the other enums,
 * so values must match that case. bottomDistance, delay and duration are untyped Numbers, and no
 * unit is stated for them here.
 */
@BridgeParamAnnotation
public interface ActionBannerParams extends XBaseParamModel {

    /**
     * message
     */
    @BridgeParamField(
            keyPath = "message",
            isGetter = true,
            required = true)
    String getMessage();

    /**
     * dispatchTouchEventOnDialog
     */
    @BridgeParamField(
            keyPath = "dispatchTouchEventOnDialog",
            isGetter = true,
            required = false)
    Boolean getDispatchTouchEventOnDialog();

    /**
     * type
     */
    @BridgeParamField(
            keyPath = "type",
            isEnum = true,
            isGetter = true,
            required = true)
    @BridgeEnumOption(option = {
            "none",
            "info",
            "success",
            "warning",
            "error"
    })
    String getType();


    /**
     * theme
     */
    @BridgeParamField(
            keyPath = "theme",
            isEnum = true,
            isGetter = true,
            required = false)
    @BridgeEnumOption(option = {
            "auto",
            "light",
            "dark"
    })
    String getTheme();

    /**
     * trailingText
     */
    @BridgeParamField(
            keyPath = "trailingText",
            isGetter = true,
            required = false)
    String getTrailingText();

    /**
     * trailingSlot
     */
    @BridgeParamField(
            keyPath = "trailingSlot",
            isEnum = true,
            isGetter = true,
            required = false)
    @BridgeEnumOption(option = {
            "Link",
            "Button",
            "Chevron",
            "Empty"
    })
    String getTrailingSlot();

    /**
     * bottomDistance
     */
    @BridgeParamField(
            keyPath = "bottomDistance",
            isGetter = true,
            required = false)
    Number getBottomDistance();

    /**
     * delay
     */
    @BridgeParamField(
            keyPath = "delay",
            isGetter = true,
            required = false)
    Number getDelay();

    /**
     * duration
     */
    @BridgeParamField(
            keyPath = "duration",
            isGetter = true,
            required = false)
    Number getDuration();
}
