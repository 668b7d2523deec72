/*
 * Result model for pipo.probe.cache whose single required string field, "result", is written by
 * the setter and read by the getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ProbeCacheResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "result", required = true)
    String getResult();

    @BridgeProperty(isGetter = false, keyPath = "result", required = true)
    void setResult(String result);

}
