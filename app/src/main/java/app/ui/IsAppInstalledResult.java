/*
 * Reply model for the installed-app check: one required checkResult string, which the handler
 * fills with a JSON object mapping app names to "1" or "0".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface IsAppInstalledResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "checkResult", required = true)
    void setCheckResult(String checkResult);

    @BridgeProperty(isGetter = true, keyPath = "checkResult", required = true)
    String getCheckResult();

}
