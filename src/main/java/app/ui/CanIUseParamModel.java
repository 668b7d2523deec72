/*
 * Parameter model for x.canIUse, exposing the required method name read from the method key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlParamModel
public interface CanIUseParamModel extends XBaseParamModel {
    @IdlField(isGetter = true, keyPath = "method", required = true)
    String getMethod();
}
