/*
 * Read-only message body nested under the message key of the local-send params: required content
 * string, ext map and numeric type, with no uuid.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface MessageBody2 extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeProperty(isGetter = true, keyPath = "ext", required = true)
    Map<String, Object> getExt();

    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    Number getType();
}
