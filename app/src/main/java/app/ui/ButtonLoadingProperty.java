/*
 * Describes ChangeGroupNameState's isButtonLoading flag as a Kotlin property reference whose get
 * reads that flag from a state object passed in.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
public final class ButtonLoadingProperty extends PropertyReference1Impl {
    public static final ButtonLoadingProperty INSTANCE = new ButtonLoadingProperty();

    public ButtonLoadingProperty() {
        super(ChangeGroupNameState.class, "isButtonLoading", "isButtonLoading()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChangeGroupNameState) receiver).isButtonLoading();
    }
}
