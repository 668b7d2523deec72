/*
 * Bridge result model with one optional enumerated value under key path "code"; the setter and
 * getter share that key, and both declare 1 and 0 as the allowed options.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface CodeResultModel extends XBaseResultModel {

    @BridgeEnumOption(option = { 1, 0 })
    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = false, required = false)
    void setCode(Number number);

    @BridgeEnumOption(option = { 1, 0 })
    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = true, required = false)
    Number getCode();

}
