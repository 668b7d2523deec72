/*
 * Bridge result model with a required code limited to 1, 0, -1 or -2 and an optional msg, each
 * read and written through one shared keyPath; GetSearchAIAbilityHandler sets 1 on dispatch and 0
 * when no ability is found.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface AIChunkRequestResult extends XBaseResultModel {
    @BridgeModelField(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeModelField(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @BridgeModelField(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    void setCode(Number code);

    @BridgeModelField(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String msg);
}
