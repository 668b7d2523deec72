/*
 * Result model that exposes serverTimestamp through a getter and a setter bound to the same
 * required key path, so the value the handler sets is the one the caller reads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface GetServerTimeResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "serverTimestamp", required = true)
    Number getServerTimestamp();

    @BridgeField(isGetter = false, keyPath = "serverTimestamp", required = true)
    void setServerTimestamp(Number serverTimestamp);
}
