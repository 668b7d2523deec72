/*
 * Property reference singleton whose get reads enable from an IconActionState receiver and
 * autoboxes the boolean; a receiver of another type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * IconActionState.enable 的属性引用。
 */
public final class EnableRef3 extends PropertyReference1Impl {
    public static final EnableRef3 INSTANCE = new EnableRef3();

    public EnableRef3() {
        super(IconActionState.class, "enable", "getEnable()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((IconActionState) receiver).enable;
    }
}
