/*
 * Concrete asset-item holder that adds nothing to its parent.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetItemUIMore;

public final class AssetItemMore extends AssetItemHolder {
    public AssetItemMore(UIAnnotationAssetItemUIMore data) {
        super(data);
    }
}
