/*
 * Getter and setter share the required key path "dataJson". DataReadyHandler creates this model
 * through XModelFactory and fills it with setDataJson.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/** Bridge result carrying the data JSON. */
@BridgeResultModelAnnotation
public interface DataJsonResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = false,
            keyPath = "dataJson",
            required = true
    )
    void setDataJson(String dataJson);

    @BridgeProperty(
            isGetter = true,
            keyPath = "dataJson",
            required = true
    )
    String getDataJson();
}
