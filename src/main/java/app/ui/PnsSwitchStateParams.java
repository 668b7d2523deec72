/*
 * Parameter model for the switch-state call: consentKey must be present, and extra is an optional
 * map of arbitrary values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelSpec
public interface PnsSwitchStateParams extends XBaseParamModel {
    @ModelField(isGetter = true, keyPath = "consentKey", required = true)
    String getConsentKey();

    @ModelField(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();
}
