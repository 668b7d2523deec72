/*
 * Empty parameter model for getAdminInfo, so the call carries no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface GetAdminInfoParams extends XBaseParamModel {
}
