/*
 * Exposes ChangeGroupNameState's isEditTextFocusable flag as a Kotlin property reference; get
 * casts the receiver to that state class and returns the flag boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class EditTextFocusableProperty extends PropertyReference1Impl {
    public static final EditTextFocusableProperty INSTANCE = new EditTextFocusableProperty();

    public EditTextFocusableProperty() {
        super(ChangeGroupNameState.class, "isEditTextFocusable", "isEditTextFocusable()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChangeGroupNameState) receiver).isEditTextFocusable();
    }
}
