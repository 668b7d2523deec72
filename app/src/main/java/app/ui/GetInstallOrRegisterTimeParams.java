/*
 * Parameter model with no properties, because the install-or-register-time call takes no input.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface GetInstallOrRegisterTimeParams extends XBaseParamModel {
}
