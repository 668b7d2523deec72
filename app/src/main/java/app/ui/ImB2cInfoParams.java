/*
 * Parameter model for the bridge method; it declares no fields itself.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface ImB2cInfoParams extends XBaseParamModel {
}
