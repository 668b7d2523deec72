/*
 * Builds an AssetItemNode for asset-item annotations, downcasting the native base with dynamicCast
 * first.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetItem;
import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;

public final class AssetItemFactory implements AnnotationFactory {
    @Override
    public final AnnotationNode create(UIAnnotationBase base, AnnotationManager self) {
        return new AssetItemNode(UIAnnotationAssetItem.dynamicCast(base), self);
    }
}
