/*
 * Kotlin property reference to the boolean ProfileState3.isVisible; get casts its argument to
 * ProfileState3, reads the field and returns it boxed as Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsVisiblePropertyCopy2 extends PropertyReference1Impl {

    public static final IsVisiblePropertyCopy2 INSTANCE = new IsVisiblePropertyCopy2();

    public IsVisiblePropertyCopy2() {
        super(ProfileState3.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public Object get(Object profileState3) {
        return ((ProfileState3) profileState3).isVisible;
    }
}
