/*
 * Result model whose one required field, status, is a Number enum limited to 1, 2, 0 and 3. The
 * getter and setter carry identical option lists that must stay in step.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface LiveReplayRemuxResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "status", isEnum = true, isGetter = true, required = true)
    @BridgeEnumOptions(option = {1, 2, 0, 3})
    Number getStatus();

    @BridgeProperty(keyPath = "status", isEnum = true, isGetter = false, required = true)
    @BridgeEnumOptions(option = {1, 2, 0, 3})
    void setStatus(Number num);
}
