/*
 * Builds a CacheNode for cache annotations, downcasting the native base with dynamicCast first.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationCache;

public final class CacheFactory implements AnnotationFactory {
    @Override
    public final AnnotationNode create(UIAnnotationBase base, AnnotationManager self) {
        return new CacheNode(UIAnnotationCache.dynamicCast(base), self);
    }
}
