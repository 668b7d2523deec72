/*
 * Concrete cache holder that adds nothing to its parent.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationCacheUIMore;

public final class CacheMore extends CacheHolder {
    public CacheMore(UIAnnotationCacheUIMore data) {
        super(data);
    }
}
