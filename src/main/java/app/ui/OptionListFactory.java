/*
 * Builds an AnnotationOptionListWrapper for option-list annotations, downcasting the native base
 * with dynamicCast first.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationOptionList;

public final class OptionListFactory implements AnnotationFactory {
    @Override
    public final AnnotationNode create(UIAnnotationBase base, AnnotationManager self) {
        return new AnnotationOptionListWrapper(UIAnnotationOptionList.dynamicCast(base), self);
    }
}
