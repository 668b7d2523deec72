/*
 * Result of ecim.sendMessage, with every key optional. SendMessageCallback3 fills only msg on
 * success. On failure it also fills logId, statusCode, checkCode, checkMsg, errorMsg and errorCode
 * from the error, and leaves them null when the error is null. Numeric codes from the error arrive
 * here as strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SendMessageResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "checkCode", required = false)
    String getCheckCode();

    @BridgeProperty(isGetter = false, keyPath = "checkCode", required = false)
    void setCheckCode(String p0);

    @BridgeProperty(isGetter = true, keyPath = "checkMsg", required = false)
    String getCheckMsg();

    @BridgeProperty(isGetter = false, keyPath = "checkMsg", required = false)
    void setCheckMsg(String p0);

    /**
     * Only onFailure sets this, so a success result leaves all six error keys unset.
     */
    @BridgeProperty(isGetter = true, keyPath = "errorCode", required = false)
    String getErrorCode();

    @BridgeProperty(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(String p0);

    @BridgeProperty(isGetter = true, keyPath = "errorMsg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = false, keyPath = "errorMsg", required = false)
    void setErrorMsg(String p0);

    @BridgeProperty(isGetter = true, keyPath = "logId", required = false)
    String getLogId();

    @BridgeProperty(isGetter = false, keyPath = "logId", required = false)
    void setLogId(String p0);

    /**
     * msg holds a SentMessage built by SendMessageMethod2.toSentMessage and is set on both success
     * and failure.
     */
    @BridgeProperty(isGetter = true, keyPath = "msg", nestedClassType = SentMessage.class, required = false)
    SentMessage getMsg();

    @BridgeProperty(isGetter = false, keyPath = "msg", nestedClassType = SentMessage.class, required = false)
    void setMsg(SentMessage p0);

    @BridgeProperty(isGetter = true, keyPath = "statusCode", required = false)
    String getStatusCode();

    @BridgeProperty(isGetter = false, keyPath = "statusCode", required = false)
    void setStatusCode(String p0);
}
