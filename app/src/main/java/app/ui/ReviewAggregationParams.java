/*
 * Declares the typed parameters of a bridge call. Each getter is bound by its annotation to a key
 * of the incoming message. The required flag marks which keys the call must receive.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ReviewAggregationParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "backtrace",
            required = false
    )
    String getBacktrace();

    /**
     * Required, and read as a Number, so a caller picks the integer or decimal conversion it
     * needs.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "count",
            required = true
    )
    Number getCount();

    @BridgeProperty(
            isGetter = true,
            keyPath = "curListLength",
            required = true
    )
    Number getCurListLength();

    /**
     * Optional free-form map, so callers must expect null when the message has no such key.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "extraRequest",
            required = false
    )
    Map<String, Object> getExtraRequest();

    @BridgeProperty(
            isGetter = true,
            keyPath = "keyword",
            required = false
    )
    String getKeyword();

    @BridgeProperty(
            isGetter = true,
            keyPath = "logid",
            required = false
    )
    String getLogid();

    /**
     * Required, and kept as a String even though the key names a hash code.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "pageContextHashCode",
            required = true
    )
    String getPageContextHashCode();

    @BridgeProperty(
            isGetter = true,
            keyPath = "scene",
            required = true
    )
    String getScene();

    @BridgeProperty(
            isGetter = true,
            keyPath = "sessionid",
            required = true
    )
    String getSessionid();

    /**
     * Required; ReviewAggregationCallback compares its intValue with 51 to decide whether cursor
     * and hasMore are copied into the result.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "type",
            required = true
    )
    Number getType();

    /**
     * Optional, like backtrace, keyword and logid, so a getter for any of these may return null.
     */
    @BridgeProperty(
            isGetter = true,
            keyPath = "uniqueId",
            required = false
    )
    String getUniqueId();
}
