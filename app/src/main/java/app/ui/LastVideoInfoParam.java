package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/** Marker param type for the last-video-info bridge method. */
@ParamModelMarker
public interface LastVideoInfoParam extends XBaseParamModel {
}
