/*
 * Single INSTANCE reference; get casts its argument to BooleanResult and hands back groupVisible,
 * so receivers that are not BooleanResult fail with ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * BooleanResult.groupVisible 的属性引用。
 */
public final class GroupVisibleRef4 extends PropertyReference1Impl {
    public static final GroupVisibleRef4 INSTANCE = new GroupVisibleRef4();

    public GroupVisibleRef4() {
        super(BooleanResult.class, "groupVisible", "getGroupVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BooleanResult) receiver).groupVisible;
    }
}
