/*
 * Java wrapper around a native option-list annotation. The constructor casts the annotation's
 * UI-more object into an option-list holder, and refreshPreview forwards to the native base
 * object.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;
import com.bytedance.ies.effecteditor.swig.UIAnnotationOptionList;
import com.bytedance.ies.effecteditor.swig.UIAnnotationOptionListUIMore;

public final class AnnotationOptionListWrapper extends AnnotationNode<OptionListHolder, UIAnnotationOptionList> {
    public AnnotationOptionListWrapper(UIAnnotationOptionList annotation, AnnotationManager manager) {
        super(annotation, manager);
        // With a null annotation no holder is created here.
        if (annotation == null) {
            return;
        }
        holder = new AnnotationOptionListMoreWrapper(UIAnnotationOptionListUIMore.dynamicCast(annotation.getUIMore()));
    }

    @Override
    public final UIAnnotationErrorCode refreshPreview() {
        UIAnnotationBase base = this.base;
        // A null base from AnnotationNode yields the NullPtr code without calling native code.
        if (base == null) {
            return UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr;
        }
        return base.refreshAnnotationPreview();
    }
}
