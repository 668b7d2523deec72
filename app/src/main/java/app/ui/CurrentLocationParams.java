package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Parameter model for the "x.getCurrentLocation" bridge method; it declares no parameters.
 */
@ParamModelMarker
public interface CurrentLocationParams extends XBaseParamModel {}
