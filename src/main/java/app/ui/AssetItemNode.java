/*
 * Asset-item node: reuses the asset wrapper's setup, then wraps the item's extra UI data, downcast
 * to the item type, in an AssetItemMore holder.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetItem;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetItemUIMore;

public final class AssetItemNode extends AnnotationAssetWrapper {
    public AssetItemNode(UIAnnotationAssetItem data, AnnotationManager pool) {
        super(data, pool);
        holder = new AssetItemMore(UIAnnotationAssetItemUIMore.dynamicCast(data.getUIMore()));
    }
}
