/*
 * Exposes NavBarSettingState's showRedDot through one shared PropertyReference1Impl instance
 * created at class initialization; get delegates to the getter the descriptor names.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowRedDotProperty extends PropertyReference1Impl {
    public static final ShowRedDotProperty instance = new ShowRedDotProperty();

    public ShowRedDotProperty() {
        super(NavBarSettingState.class, "showRedDot", "getShowRedDot()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavBarSettingState) obj).getShowRedDot();
    }
}
