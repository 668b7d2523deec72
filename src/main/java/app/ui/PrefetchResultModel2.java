/*
 * Declares the prefetch result that PrefetchHandler.toResultJson reads: a response body map, a
 * numeric HTTP status, and a header map. Each is a setter and getter pair on one key, and all are
 * marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

// 预加载结果返回值
@BridgeResultAnnotation
public interface PrefetchResultModel2 extends XBaseResultModel {

    /**
     * The setter accepts Map<String, ?>, so maps with any value type can be passed, while the
     * getter is declared to return Map<String, Object>.
     */
    @BridgeFieldAnnotation(keyPath = "response", isGetter = false, required = true)
    void setResponse(Map<String, ?> response);

    @BridgeFieldAnnotation(keyPath = "response", isGetter = true, required = true)
    Map<String, Object> getResponse();

    @BridgeFieldAnnotation(keyPath = "httpCode", isGetter = false, required = true)
    void setHttpCode(Number httpCode);

    @BridgeFieldAnnotation(keyPath = "httpCode", isGetter = true, required = true)
    Number getHttpCode();

    @BridgeFieldAnnotation(keyPath = "header", isGetter = false, required = true)
    void setHeader(Map<String, ?> header);

    @BridgeFieldAnnotation(keyPath = "header", isGetter = true, required = true)
    Map<String, Object> getHeader();
}
