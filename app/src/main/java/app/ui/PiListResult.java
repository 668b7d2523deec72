/*
 * Bridge result model with two required string keys, piList and extraPiList, each having a getter
 * and a setter bound to the same key path. Both lists travel as plain String values, not as list
 * types, so any structure inside them is left to the caller.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PiListResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "extraPiList",
            required = true
    )
    String getExtraPiList();

    @BridgeProperty(
            isGetter = true,
            keyPath = "piList",
            required = true
    )
    String getPiList();

    @BridgeProperty(
            isGetter = false,
            keyPath = "extraPiList",
            required = true
    )
    void setExtraPiList(String extraPiList);

    @BridgeProperty(
            isGetter = false,
            keyPath = "piList",
            required = true
    )
    void setPiList(String piList);
}
