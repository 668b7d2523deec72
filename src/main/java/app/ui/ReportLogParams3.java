/*
 * Parameters for reportALog. They are a required message, a level limited to debug, error, info,
 * verbose or warn with a default of info, an optional tag with a default of unknown, and a
 * required nested CodePosition.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ReportLogParams3 extends XBaseParamModel {
    /**
     * A level the reporter rejects with IllegalArgumentException is answered by ReportLogMethod as
     * error -3 with the message Level is illegal.
     */
    @BridgeParamField(
            isGetter = true,
            keyPath = "level",
            required = true,
            defaultValue = @BridgeDefaultValue(stringValue = "info", type = DefaultType.STRING),
            isEnum = true
    )
    @BridgeEnumOptions(
            option = {"debug", "error", "info", "verbose", "warn"}
    )
    String getLevel();

    /**
     * ReportLogMethod answers an empty message with error -3 and does not log it.
     */
    @BridgeParamField(
            isGetter = true,
            keyPath = "message",
            required = true
    )
    String getMessage();

    @BridgeParamField(
            isGetter = true,
            keyPath = "tag",
            required = false,
            defaultValue = @BridgeDefaultValue(stringValue = "unknown", type = DefaultType.STRING)
    )
    String getTag();

    /**
     * Built as a CodePosition model. ReportLogMethod reads its line, function and file directly,
     * without a null check.
     */
    @BridgeParamField(
            isGetter = true,
            keyPath = "codePosition",
            required = true,
            nestedClassType = CodePosition.class
    )
    CodePosition getCodePosition();
}
