package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppealClickActionB extends FunctionReferenceBase implements Function1 {
    public AppealClickActionB(GroupChatInvalidBannerHandlerV2 handler) {
        super(1, handler, GroupChatInvalidBannerHandlerV2.class, "onAppealClick",
                "onAppealClick(Lcom/bytedance/im/core/conversation/core/model/Conversation;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a Conversation3 throws ClassCastException and the handler is
        // never called.
        Conversation3 conversation = (Conversation3) p1;
        ((GroupChatInvalidBannerHandlerV2) this.receiver).onAppealClick(conversation);
        return Unit.INSTANCE;
    }
}
