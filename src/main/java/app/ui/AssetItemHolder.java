/*
 * Asset holder that takes the asset-item form of the extra UI data.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetItemUIMore;

public abstract class AssetItemHolder extends AssetHolder {
    public AssetItemHolder(UIAnnotationAssetItemUIMore data) {
        super(data);
    }
}
