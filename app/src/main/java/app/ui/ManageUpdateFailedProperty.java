/*
 * Kotlin property reference naming EditJoinQuestionState's updateFailed event; get casts the
 * receiver to that state and returns the event object from getUpdateFailed unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class ManageUpdateFailedProperty extends PropertyReference1Impl {
    public static final ManageUpdateFailedProperty INSTANCE = new ManageUpdateFailedProperty();

    public ManageUpdateFailedProperty() {
        super(EditJoinQuestionState.class, "updateFailed", "getUpdateFailed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditJoinQuestionState) receiver).getUpdateFailed();
    }
}
