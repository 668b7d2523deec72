/*
 * Bridge parameter model for a register call, with a required string name read from key "name" and
 * a required number read from key "type".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SeaContentRegisterParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    Number getType();
}
