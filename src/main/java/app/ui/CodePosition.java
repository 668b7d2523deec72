/*
 * Nested model that records where a log call came from: the function name, the line and the file.
 * All three are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CodePosition extends XBaseModel {
    @BridgeParamField(
            isGetter = true,
            keyPath = "function",
            required = true
    )
    String getFunction();

    /**
     * The getter returns a Number with a declared default of 0, and ReportLogMethod converts it
     * with intValue.
     */
    @BridgeParamField(
            isGetter = true,
            keyPath = "line",
            required = true,
            defaultValue = @BridgeDefaultValue(intValue = 0, type = DefaultType.INT)
    )
    Number getLine();

    @BridgeParamField(
            isGetter = true,
            keyPath = "file",
            required = true
    )
    String getFile();
}
