/*
 * Kotlin property reference to the boolean ProfileState3.isVisible; get casts the receiver and
 * returns the field's value boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsVisibleProperty2 extends PropertyReference1Impl {

    public static final IsVisibleProperty2 INSTANCE = new IsVisibleProperty2();

    public IsVisibleProperty2() {
        super(ProfileState3.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).isVisible;
    }
}
