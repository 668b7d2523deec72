/*
 * Bridge model holding two optional nested image descriptions, cropped and original, each mapped
 * to its own model type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PreloadImageModel extends XBaseModel {
    @BridgeKey(isGetter = true, keyPath = "crop_url", nestedClassType = CropImageModel.class, required = false)
    CropImageModel getCropUrl();

    @BridgeKey(isGetter = true, keyPath = "origin_url", nestedClassType = OriginImageModel.class, required = false)
    OriginImageModel getOriginUrl();
}
