/*
 * Function reference holding a ConversationRefreshDelegate as receiver. Its invoke refreshes the
 * given ChatMessage4 through the delegate's manager, then returns Unit; an argument of another
 * type raises ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForceRefreshThirdAdapter extends FunctionReferenceBase implements Function1 {
    public ForceRefreshThirdAdapter(ConversationRefreshDelegate delegate) {
        super(1, delegate, ConversationRefreshDelegate.class, "forceRefreshMsg", "forceRefreshMsg(Lcom/bytedance/im/core/message/core/model/Message;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ((ConversationRefreshDelegate) this.receiver).manager.refreshMessage((ChatMessage4) obj);
        return Unit.INSTANCE;
    }
}
