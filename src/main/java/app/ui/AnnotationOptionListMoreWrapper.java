/*
 * Wraps a native option-list UI-more object as an OptionListHolder via the superclass constructor.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationOptionListUIMore;

public final class AnnotationOptionListMoreWrapper extends OptionListHolder {
    public AnnotationOptionListMoreWrapper(UIAnnotationOptionListUIMore uiMore) {
        super(uiMore);
    }
}
