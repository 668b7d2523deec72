/*
 * Parameter model reading the optional "enable" key; the raw value may be null or any type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface DarkModeAltParams extends XBaseParamModel {
    @BridgeProperty(
        isGetter = true,
        keyPath = "enable",
        required = false
    )
    Object getEnable();
}
