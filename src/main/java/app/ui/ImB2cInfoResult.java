/*
 * Result model with two keys: inboxMode, which is required, and accountType, which is optional.
 * Each key has a getter and a setter bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface ImB2cInfoResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "accountType", required = false)
    String getAccountType();

    @BridgeModelField(isGetter = true, keyPath = "inboxMode", required = true)
    Number getInboxMode();

    @BridgeModelField(isGetter = false, keyPath = "accountType", required = false)
    void setAccountType(String str);

    @BridgeModelField(isGetter = false, keyPath = "inboxMode", required = true)
    void setInboxMode(Number number);
}
