/*
 * Declares the input of the startSupportComponent bridge call. Each getter reads the value under
 * its keyPath: scene and showSupportResult are required, and extraParams may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface IncentiveParamModel2 extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "extraParams",
            required = false
    )
    String getExtraParams();

    @BridgeProperty(
            isGetter = true,
            keyPath = "scene",
            required = true
    )
    String getScene();

    /**
     * Read as a Number rather than a boolean, so callers must compare its numeric value.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "showSupportResult",
            required = true
    )
    Number getShowSupportResult();
}
