/*
 * Result model for the fetch bridge call, holding one required response map that a handler writes
 * through the setter and callers read back.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface AwemeFetchResult2 extends XBaseResultModel {
    @BridgeProperty(keyPath = "response", isGetter = true, required = true)
    Map<String, Object> getResponse();

    @BridgeProperty(keyPath = "response", isGetter = false, required = true)
    void setResponse(Map<String, ? extends Object> response);
}
