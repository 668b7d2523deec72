/*
 * Exposes FeedBottomSurveyButtonState's showButtonEvent through one eagerly created
 * PropertyReference1Impl instance; the superclass gets the owner class, property name and getter
 * descriptor, and get delegates to that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowButtonEventProperty extends PropertyReference1Impl {
    public static final ShowButtonEventProperty instance = new ShowButtonEventProperty();

    public ShowButtonEventProperty() {
        super(FeedBottomSurveyButtonState.class, "showButtonEvent", "getShowButtonEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object feedBottomSurveyButtonState) {
        return ((FeedBottomSurveyButtonState) feedBottomSurveyButtonState).getShowButtonEvent();
    }
}
