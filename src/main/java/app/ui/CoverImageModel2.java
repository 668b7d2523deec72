/*
 * Cover image with optional crop_url and origin_url. Each is parsed into its own nested type:
 * ImageUrlModel3 for the crop and ImageUrlModel4 for the origin.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CoverImageModel2 extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "crop_url", nestedClassType = ImageUrlModel3.class, required = false)
    ImageUrlModel3 getCropUrl();

    @ModelField(isGetter = true, keyPath = "origin_url", nestedClassType = ImageUrlModel4.class, required = false)
    ImageUrlModel4 getOriginUrl();
}
