/*
 * Kotlin property reference to the boolean ProfileState3.isVisible, registered under the
 * isVisible()Z getter; get casts the receiver and returns the value boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsVisiblePropertyCopy1 extends PropertyReference1Impl {

    public static final IsVisiblePropertyCopy1 INSTANCE = new IsVisiblePropertyCopy1();

    public IsVisiblePropertyCopy1() {
        super(ProfileState3.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public Object get(Object profileState) {
        return ((ProfileState3) profileState).isVisible;
    }
}
