/*
 * Parameter model for the optional "key" entry; the value arrives untyped and may be null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface NativeValueParams extends XBaseParamModel {
    @BridgeProperty(
        isGetter = true,
        keyPath = "key",
        required = false
    )
    Object getKey();
}
