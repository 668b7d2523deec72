/*
 * Result model for the broadcast card height call, with one required enum result restricted to 1,
 * 0 or -1 through a setter and getter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface CardHeightResult2 extends XBaseResultModel {
    /**
     * SetCardHeightBroadcastHandler sets 1 here after every listener has returned.
     */
    @BridgeProperty(isEnum = true, keyPath = "result", isGetter = false, required = true)
    @BridgeOption(option = {1, 0, -1})
    void setResult(Number number);

    @BridgeProperty(isEnum = true, keyPath = "result", isGetter = true, required = true)
    @BridgeOption(option = {1, 0, -1})
    Number getResult();
}
