/*
 * Parameters for the close call, and both are optional. containerID is a string, and animated is a
 * boolean that defaults to false when the caller leaves it out.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CloseParams extends XBaseParamModel {
    @BridgeParamField(
            isGetter = true,
            keyPath = "containerID",
            required = false
    )
    String getContainerID();

    @BridgeParamField(
            isGetter = true,
            keyPath = "animated",
            required = false,
            defaultValue = @BridgeDefaultValue(boolValue = false, type = DefaultType.BOOL)
    )
    boolean getAnimated();
}
