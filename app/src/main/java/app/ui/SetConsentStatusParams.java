/*
 * Parameters for the consent write: a required list of ConsentItemParams decoded through
 * nestedClassType, plus optional enterFrom, needNotifyUpdate and syncLocalSuccessOnly.
 * SetConsentStatusHandler passes the whole object unchanged to
 * PnsConsentService.submitConsentStatus.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelMarker
public interface SetConsentStatusParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "needNotifyUpdate", required = false)
    Boolean getNeedNotifyUpdate();

    @BridgeProperty(isGetter = true, keyPath = "params", nestedClassType = ConsentItemParams.class, required = true)
    List<ConsentItemParams> getParams();

    @BridgeProperty(isGetter = true, keyPath = "syncLocalSuccessOnly", required = false)
    Boolean getSyncLocalSuccessOnly();
}
