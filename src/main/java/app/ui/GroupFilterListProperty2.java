/*
 * Kotlin property reference singleton naming NotificationFragmentState.groupFilterList. get reads
 * that Async field directly from the state it is given.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GroupFilterListProperty2 extends PropertyReference1Impl {
    public static final GroupFilterListProperty2 INSTANCE = new GroupFilterListProperty2();
    public GroupFilterListProperty2() {
        super(NotificationFragmentState.class, "groupFilterList", "getGroupFilterList()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
    @Override
    public final Object get(Object receiver) {
        // The cast requires a NotificationFragmentState receiver and throws otherwise.
        return ((NotificationFragmentState) receiver).groupFilterList;
    }
}
