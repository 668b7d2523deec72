/*
 * Result model for the comment bridge, whose only field is the required numeric "code", readable
 * and writable.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelType
public interface CommentResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "code", required = true)
    Number getCode();

    /**
     * Setter bound to the same "code" key as the getter.
     */
    @BridgeProperty(isGetter = false, keyPath = "code", required = true)
    void setCode(Number number);
}
