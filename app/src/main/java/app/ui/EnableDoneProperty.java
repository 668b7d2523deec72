/*
 * Kotlin property reference for EditJoinQuestionState.getEnableDone; get casts its receiver to
 * that state, so any other receiver type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class EnableDoneProperty extends PropertyReference1Impl {
    public static final EnableDoneProperty INSTANCE = new EnableDoneProperty();

    public EnableDoneProperty() {
        super(EditJoinQuestionState.class, "enableDone", "getEnableDone()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditJoinQuestionState) receiver).getEnableDone();
    }
}
