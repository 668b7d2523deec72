/*
 * Result model for sendPaypalTokenData; getter and setter share the tokenizedData key path, and
 * SendPaypalTokenDataHandler fills it with the incoming params map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface SendPaypalTokenDataResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "tokenizedData", isGetter = true, required = true)
    Map<String, Object> getTokenizedData();

    @BridgeProperty(keyPath = "tokenizedData", isGetter = false, required = true)
    void setTokenizedData(Map<String, ? extends Object> map);
}
