/*
 * Typed input of the pushOperation call: an optional operation string and an optional track_info
 * map, each bound to its key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface PushOperationParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "operation", required = false)
    String getOperation();

    @BridgeProperty(isGetter = true, keyPath = "track_info", required = false)
    Map<String, Object> getTrackInfo();
}
