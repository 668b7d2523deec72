/*
 * Singleton Kotlin property reference that reads groupWidgetVisible from a MixStudioShareState
 * receiver by calling its getter; a receiver of any other type makes get throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupWidgetVisibleProperty extends PropertyReference1Impl {
    public static final GroupWidgetVisibleProperty INSTANCE = new GroupWidgetVisibleProperty();

    public GroupWidgetVisibleProperty() {
        super(MixStudioShareState.class, "groupWidgetVisible", "getGroupWidgetVisible()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioShareState) receiver).getGroupWidgetVisible();
    }
}
