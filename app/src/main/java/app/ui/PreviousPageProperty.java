/*
 * Kotlin property reference to the String field ProfileState3.previousPage; get casts the receiver
 * and returns the field, which may be null.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviousPageProperty extends PropertyReference1Impl {

    public static final PreviousPageProperty INSTANCE = new PreviousPageProperty();

    public PreviousPageProperty() {
        super(ProfileState3.class, "previousPage", "getPreviousPage()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object profileState) {
        return ((ProfileState3) profileState).previousPage;
    }
}
