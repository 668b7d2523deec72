/*
 * Function reference bound to a ConversationRefreshDelegate. Invoking it casts the argument to
 * ChatMessage4, passes it to the delegate's manager.refreshMessage and returns Unit; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForceRefreshFirstAdapter extends FunctionReferenceBase implements Function1 {
    public ForceRefreshFirstAdapter(ConversationRefreshDelegate delegate) {
        super(1, delegate, ConversationRefreshDelegate.class, "forceRefreshMsg", "forceRefreshMsg(Lcom/bytedance/im/core/message/core/model/Message;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ((ConversationRefreshDelegate) this.receiver).manager.refreshMessage((ChatMessage4) obj);
        return Unit.INSTANCE;
    }
}
