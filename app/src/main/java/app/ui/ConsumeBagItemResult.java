/*
 * Result model for the bag-item consume call, with one optional remainCount key that
 * BagConsumeCallback fills with the remaining item count.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ConsumeBagItemResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "remainCount", required = false)
    Number getRemainCount();

    @BridgeProperty(isGetter = false, keyPath = "remainCount", required = false)
    void setRemainCount(Number remainCount);
}
