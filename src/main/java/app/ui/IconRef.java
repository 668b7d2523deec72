/*
 * Singleton property reference for getIcon, which returns a TuxIcon; get casts its receiver to
 * TitleBarLeftState and returns the icon field as is.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * TitleBarLeftState.icon 的属性引用。
 */
public final class IconRef extends PropertyReference1Impl {
    public static final IconRef INSTANCE = new IconRef();

    public IconRef() {
        super(TitleBarLeftState.class, "icon", "getIcon()Lcom/bytedance/tux/drawable/TuxIcon;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((TitleBarLeftState) receiver).icon;
    }
}
