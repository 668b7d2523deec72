/*
 * Registers four bridge handler classes, GroupChatPeerUserInfoHandler among them, returning them
 * in this order.
 */
package app.ui;

import java.util.List;

public final class GroupChatHandlerProvider implements HandlerClassProvider {
    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> getHandlerClasses() {
        return ListFactory.listOf(GetConversationHandler.class, ConversationBridgeMethod.class,
                MessageActionHandler.class, GroupChatPeerUserInfoHandler.class);
    }
}
