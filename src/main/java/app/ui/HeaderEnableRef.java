/*
 * Singleton property reference for getEnable on TextActionState; get casts its receiver and
 * returns the enable flag boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** TextActionState.enable 的属性引用。 */
public final class HeaderEnableRef extends PropertyReference1Impl {
    public static final HeaderEnableRef INSTANCE = new HeaderEnableRef();

    public HeaderEnableRef() {
        super(TextActionState.class, "enable", "getEnable()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((TextActionState) receiver).enable;
    }
}
