/*
 * Cache annotation node that wraps the downcast extra UI data in a CacheMore holder and forwards
 * preview refreshes to the native annotation.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationCache;
import com.bytedance.ies.effecteditor.swig.UIAnnotationCacheUIMore;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

public final class CacheNode extends AnnotationNode<CacheHolder, UIAnnotationCache> {
    public CacheNode(UIAnnotationCache data, AnnotationManager pool) {
        super(data, pool);
        // With null data the holder stays null.
        if (data == null) {
            return;
        }
        holder = new CacheMore(UIAnnotationCacheUIMore.dynamicCast(data.getUIMore()));

    }

    @Override
    final public UIAnnotationErrorCode refreshPreview() {
        UIAnnotationErrorCode error;
        do {
            // Missing native data is reported as the NullPtr code instead of raising an exception.
            if (base == null) {
                error = UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr;
                break;
            }
            error = base.refreshAnnotationPreview();
        } while (false);
        return error;
    }

}
