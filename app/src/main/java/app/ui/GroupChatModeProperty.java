/*
 * Singleton mutable Kotlin property reference that reads and writes the public isGroupChatMode
 * field of a RepostGroupChatState directly, not through accessors.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class GroupChatModeProperty extends MutablePropertyReference1Impl {
    public static final GroupChatModeProperty INSTANCE = new GroupChatModeProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((RepostGroupChatState) obj).isGroupChatMode);
    }

    /**
     * The value is unboxed from Boolean, so null throws NullPointerException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((RepostGroupChatState) obj).isGroupChatMode = ((Boolean) obj2).booleanValue();
    }

    public GroupChatModeProperty() {
        super(RepostGroupChatState.class, "isGroupChatMode", "isGroupChatMode()Z", 0);
    }
}
