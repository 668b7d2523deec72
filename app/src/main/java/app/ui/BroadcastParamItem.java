/*
 * One key/value pair of broadcast parameters; both are required strings read from "key" and
 * "value".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface BroadcastParamItem extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @BridgeProperty(isGetter = true, keyPath = "value", required = true)
    String getValue();
}
