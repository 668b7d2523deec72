/*
 * Kotlin property reference for SmartReplyChatRoomState's leaveBotChat, whose getter returns an
 * AssemEvent; get casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LeaveBotChatRef extends PropertyReference1Impl {
    public static final LeaveBotChatRef INSTANCE = new LeaveBotChatRef();

    public LeaveBotChatRef() {
        super(SmartReplyChatRoomState.class, "leaveBotChat", "getLeaveBotChat()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((SmartReplyChatRoomState) o).getLeaveBotChat();
    }
}
