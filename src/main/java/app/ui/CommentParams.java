/*
 * Typed view of the comment bridge arguments; each of the four keys is optional, so any getter may
 * return null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelType
public interface CommentParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "content", required = false)
    String getContent();

    @BridgeProperty(isGetter = true, keyPath = "sender", required = false)
    String getSender();

    @BridgeProperty(isGetter = true, keyPath = "text", required = false)
    String getText();

    @BridgeProperty(isGetter = true, keyPath = "type", required = false)
    String getType();
}
