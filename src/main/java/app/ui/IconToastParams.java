/*
 * Declares the parameters of the icon toast bridge call handled by ShowToastMethod3. Only iconType
 * is required. shouldUseLynxDialogContext is a primitive boolean that defaults to false. The other
 * optional getters return boxed or object types that may be null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface IconToastParams extends XBaseParamModel {

    /**
     * When true, ShowToastMethod3 attaches the toast to the first registered dialog, and the call
     * fails if no dialog is registered.
     */
    @BridgeParamField(
            keyPath = "shouldUseLynxDialogContext",
            defaultValue = @BridgeDefaultValue(type = DefaultType.BOOL, boolValue = false),
            required = false,
            isGetter = true)
    boolean getShouldUseLynxDialogContext();

    /**
     * icon_type
     */
    @BridgeParamField(
            keyPath = "iconType",
            isEnum = true,
            isGetter = true,
            required = true)
    @BridgeEnumOption(option = {
            "none",
            "info",
            "success",
            "warning",
            "error",
            "custom"
    })
    String getIconType();

    /**
     * Optional icon name that goes with the custom option of iconType.
     */
    @BridgeParamField(
            keyPath = "customIconName",
            isGetter = true,
            required = false)
    String getCustomIconName();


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
     * offset
     */
    @BridgeParamField(
            keyPath = "offset",
            nestedClassType = OffsetParams.class,
            required = false,
            isGetter = true)
    OffsetParams getOffset();

    /**
     * toast 显示的文案
     */
    @BridgeParamField(
            keyPath = "message",
            isGetter = true,
            required = false)
    String getMessage();

    /**
     * Boxed Boolean, so an absent value is null rather than false.
     */
    @BridgeParamField(
            keyPath = "hasClose",
            isGetter = true,
            required = false)
    Boolean getHasClose();

    /**
     * ShowToastMethod3 reads this with longValue(), so fractional values are truncated. A null
     * value makes no setDuration call.
     */
    @BridgeParamField(
            keyPath = "duration",
            isGetter = true,
            required = false)
    Number getDuration();
}
