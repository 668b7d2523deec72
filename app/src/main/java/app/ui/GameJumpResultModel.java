/*
 * Wraps the gameJumpToApp result as one required response field whose value is a nested
 * GameJumpErrorModel, named by nestedClassType on both accessor annotations.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GameJumpResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "response", nestedClassType = GameJumpErrorModel.class, required = true)
    GameJumpErrorModel getResponse();

    @BridgeProperty(isGetter = false, keyPath = "response", nestedClassType = GameJumpErrorModel.class, required = true)
    void setResponse(GameJumpErrorModel gameJumpErrorModel);
}
