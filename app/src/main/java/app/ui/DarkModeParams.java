/*
 * Parameter model reading the optional "enable" key; the value arrives untyped and may be null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface DarkModeParams extends XBaseParamModel {
    @BridgeProperty(
        isGetter = true,
        keyPath = "enable",
        required = false
    )
    Object getEnable();
}
