/*
 * Bridge parameter model naming the two required inputs, image_url and video_id, each read through
 * a getter keyed by that path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface EditVideoCoverParams extends XBaseParamModel {
    @FieldName(isGetter = true, keyPath = "image_url", required = true)
    String getImageUrl();

    @FieldName(isGetter = true, keyPath = "video_id", required = true)
    String getVideoId();
}
