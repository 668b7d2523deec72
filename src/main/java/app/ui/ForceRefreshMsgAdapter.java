/*
 * Adapts a refresh delegate into a one-argument Kotlin function, so a chat message can be passed
 * in and refreshed. The base class receives arity 1, the delegate as receiver, and the bound
 * method's name and signature.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForceRefreshMsgAdapter extends FunctionReferenceBase implements Function1<ChatMessage4, Unit> {
    public ForceRefreshMsgAdapter(ConversationRefreshDelegate delegate) {
        super(1, delegate, ConversationRefreshDelegate.class, "forceRefreshMsg", "forceRefreshMsg(Lcom/bytedance/im/core/message/core/model/Message;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ChatMessage4 p1) {
        ((ConversationRefreshDelegate) this.receiver).msgRefresher.refreshMsg(p1);
        // Kotlin functions with no result must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
