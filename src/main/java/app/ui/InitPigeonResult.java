/*
 * Result model for ecim.init: code is a required enum limited to the options 1, 0, -1 and -2, and
 * msg is optional text.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface InitPigeonResult extends XBaseResultModel {

    @BridgeField(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @BridgeOptions(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeField(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @BridgeField(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @BridgeOptions(option = {1, 0, -1, -2})
    void setCode(Number number);

    /**
     * Leaving msg unset is allowed because its key is not required.
     */
    @BridgeField(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String str);
}
