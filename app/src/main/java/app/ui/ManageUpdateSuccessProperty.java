/*
 * Kotlin property reference naming EditJoinQuestionState's updateSuccess event; get casts the
 * receiver to that state class and hands back whatever getUpdateSuccess returns.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class ManageUpdateSuccessProperty extends PropertyReference1Impl {
    public static final ManageUpdateSuccessProperty INSTANCE = new ManageUpdateSuccessProperty();

    public ManageUpdateSuccessProperty() {
        super(EditJoinQuestionState.class, "updateSuccess", "getUpdateSuccess()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditJoinQuestionState) receiver).getUpdateSuccess();
    }
}
