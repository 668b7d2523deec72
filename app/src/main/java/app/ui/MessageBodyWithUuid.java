/*
 * Message body nested under the message key of the send params. It has the same required content,
 * ext and numeric type as MessageBody2, plus an optional uuid string that may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface MessageBodyWithUuid extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeProperty(isGetter = true, keyPath = "ext", required = true)
    Map<String, Object> getExt();

    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    Number getType();

    @BridgeProperty(isGetter = true, keyPath = "uuid", required = false)
    String getUuid();
}
