/*
 * Abstract holder whose data is typed as cache annotation UI data.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationCacheUIMore;

public abstract class CacheHolder extends UIAnnotationMoreHolder<UIAnnotationCacheUIMore>{
    public CacheHolder(UIAnnotationCacheUIMore data) {
        super(data);
    }
}
