/*
 * Wraps a native asset UI-more object as an AssetHolder via the superclass constructor.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMore;

public final class AnnotationAssetMoreWrapper extends AssetHolder {
    public AnnotationAssetMoreWrapper(UIAnnotationAssetUIMore uiMore) {
        super(uiMore);
    }
}
