/*
 * Holds the extra UI data of an asset annotation and reads its maximum size on request; getMaxSize
 * returns null when no data was given.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMore;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMoreMaxSize;

public abstract class AssetHolder extends UIAnnotationMoreHolder<UIAnnotationAssetUIMore>{
    public AssetHolder(UIAnnotationAssetUIMore data) {
        super(data);
        if (data == null) {
            return;
        }

        data.getAlgorithmRequirement();
    }

    public final UIAnnotationAssetUIMoreMaxSize getMaxSize() {
        return more != null ? more.getMaxSize() : null;
    }
}
