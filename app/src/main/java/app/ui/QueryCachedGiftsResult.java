/*
 * Bridge result model for queryCachedGifts: a required list of serialized gifts and a required
 * multi-guest flag, each setter writing the same key path its getter reads.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelMarker
public interface QueryCachedGiftsResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = true)
    List<Object> getData();

    @BridgeProperty(isGetter = true, keyPath = "isMultiGuestRoom", required = true)
    Boolean isMultiGuestRoom();

    @BridgeProperty(isGetter = false, keyPath = "data", required = true)
    void setData(List<? extends Object> list);

    @BridgeProperty(isGetter = false, keyPath = "isMultiGuestRoom", required = true)
    void setMultiGuestRoom(Boolean bool);
}
