/*
 * Builds an AnnotationAssetWrapper for asset annotations, downcasting the native base with
 * dynamicCast before wrapping it.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAsset;
import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;

public final class AssetFactory implements AnnotationFactory {
    @Override
    public final AnnotationNode create(UIAnnotationBase base, AnnotationManager self) {
        return new AnnotationAssetWrapper(UIAnnotationAsset.dynamicCast(base), self);
    }
}
