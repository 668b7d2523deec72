/*
 * Parameter model for getAdDeviceIdentifier that declares no fields beyond the base model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AdDeviceIdentifierParams extends XBaseParamModel {
}
