/*
 * Declares the result model of the same bridge call. Each key has a getter and a setter annotated
 * with the same keyPath, the setter marked with isGetter false. Only statusCode is marked
 * required; the other fields may stay unset.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

@BridgeResultModelAnnotation
public interface ReviewAggregationResult extends XBaseResultModel {

    @BridgeProperty(
            keyPath = "cursor",
            required = false,
            isGetter = true)
    Number getCursor();

    /**
     * A Number rather than a boolean, matching the Number that ReviewAggregationCallback receives
     * and passes through.
     */
    @BridgeProperty(
            keyPath = "hasMore",
            required = false,
            isGetter = true)
    Number getHasMore();

    @BridgeProperty(
            keyPath = "items",
            required = false,
            isGetter = true)
    List<Object> getItems();

    @BridgeProperty(
            keyPath = "reviewAggregation",
            required = false,
            isGetter = true)
    Map<String, Object> getReviewAggregation();

    /**
     * Required key; ReviewAggregationCallback sets it to 0 on every call before completing.
     */
    @BridgeProperty(
            keyPath = "statusCode",
            required = true,
            isGetter = true)
    Number getStatusCode();

    /**
     * ReviewAggregationCallback fills cursor and hasMore only when its feature flag is on and the
     * request type is 51. Otherwise both stay unset.
     */
    @BridgeProperty(
            keyPath = "cursor",
            required = false,
            isGetter = false)
    void setCursor(Number cursor);

    @BridgeProperty(
            keyPath = "hasMore",
            required = false,
            isGetter = false)
    void setHasMore(Number hasMore);

    /**
     * The wildcard lets a caller pass a list of any element type, while the getter returns it as
     * List<Object>.
     */
    @BridgeProperty(
            keyPath = "items",
            required = false,
            isGetter = false)
    void setItems(List<? extends Object> items);

    @BridgeProperty(
            keyPath = "reviewAggregation",
            required = false,
            isGetter = false)
    void setReviewAggregation(Map<String, ? extends Object> reviewAggregation);

    @BridgeProperty(
            keyPath = "statusCode",
            required = true,
            isGetter = false)
    void setStatusCode(Number statusCode);
}
