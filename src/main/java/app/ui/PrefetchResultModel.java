/*
 * Bridge result model with optional "result" and "state" keys, each reached through an annotated
 * setter and getter; state declares the enum options 0, -1, -2 and 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PrefetchResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "result", required = false)
    void setResult(Object obj);

    @BridgeEnumOption(option = {0, -1, -2, 1})
    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "state", required = false)
    void setState(Number number);

    @BridgeProperty(isGetter = true, keyPath = "result", required = false)
    Object getResult();

    @BridgeEnumOption(option = {0, -1, -2, 1})
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "state", required = false)
    Number getState();
}
