/*
 * Declares the result model for a file download over the bridge. Each getter has a setter
 * annotated with the same keyPath, and the required flags match across each pair: httpCode and
 * filePath are required, while clientCode, header and response are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface DownloadFileResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "httpCode"
    )
    Number getHttpCode();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "clientCode"
    )
    Number getClientCode();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "header"
    )
    Map<String, Object> getHeader();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "filePath"
    )
    String getFilePath();

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "response"
    )
    Map<String, Object> getResponse();

    @BridgeProperty(
            isGetter = false,
            required = true,
            keyPath = "httpCode"
    )
    void setHttpCode(Number number);

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "clientCode"
    )
    void setClientCode(Number number);

    /**
     * Accepts a map with any value type, while getHeader returns Map<String, Object>. Callers may
     * therefore pass a narrower map such as Map<String, String>.
     */
    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "header"
    )
    void setHeader(Map<String, ? extends Object> map);

    @BridgeProperty(
            isGetter = false,
            required = true,
            keyPath = "filePath"
    )
    void setFilePath(String filePath);

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "response"
    )
    void setResponse(Map<String, ? extends Object> map);
}
