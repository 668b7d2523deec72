package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

/**
 * Content, ext and type are all required. There is no uuid here, unlike MessageBodyWithUuid.
 */
public interface MessageBody2 extends XBaseModel {

    @BridgeFieldAnnotation(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "ext", required = true)
    Map<String, Object> getExt();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "type", required = true)
    Number getType();
}
