/*
 * Abstract holder whose data is typed as option-list annotation UI data.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationOptionListUIMore;

public abstract class OptionListHolder extends UIAnnotationMoreHolder<UIAnnotationOptionListUIMore>{
    public OptionListHolder(UIAnnotationOptionListUIMore data) {
        super(data);
    }
}
