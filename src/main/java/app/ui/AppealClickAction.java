package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppealClickAction extends FunctionReferenceBase implements Function1 {
    public AppealClickAction(Object obj) {
        super(1, obj, GroupChatInvalidBannerHandlerV2.class, "onAppealClick",
                "onAppealClick(Lcom/bytedance/im/core/conversation/core/model/Conversation;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Conversation3; anything else fails with ClassCastException before
        // the handler runs.
        Conversation3 conversation = (Conversation3) p1;
        ((GroupChatInvalidBannerHandlerV2) this.receiver).onAppealClick(conversation);
        // The handler returns nothing, so Unit is returned to satisfy Function1.
        return Unit.INSTANCE;
    }
}
