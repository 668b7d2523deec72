/*
 * Singleton Kotlin property reference for NotificationFragmentState.groupFilterList, an Async
 * value by its getter signature. get returns that field from the given state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupFilterListProperty1 extends PropertyReference1Impl {
    public static final GroupFilterListProperty1 INSTANCE = new GroupFilterListProperty1();

    public GroupFilterListProperty1() {
        super(NotificationFragmentState.class, "groupFilterList", "getGroupFilterList()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a NotificationFragmentState makes this cast throw.
        return ((NotificationFragmentState) receiver).groupFilterList;
    }
}
