/*
 * Parameter model for account recovery with one required enum field, action, limited to 0, 1 or 2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface AccountRecoveryParams extends XBaseParamModel {
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "action", required = true)
    @BridgeOptions(option = {0, 1, 2})
    Number getAction();
}
