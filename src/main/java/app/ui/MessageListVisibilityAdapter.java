package app.ui;

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageListVisibilityAdapter extends FunctionReferenceBase implements Function1 {
    public MessageListVisibilityAdapter(Object obj) {
        super(1, obj, GroupChatNoticeAssem.class, "setMessageListVisibility", "setMessageListVisibility(Z)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxing means a null argument throws NullPointerException and a non-Boolean throws
        // ClassCastException before the assem is called.
        boolean visible = (Boolean) p1;
        GroupChatNoticeAssem assem = (GroupChatNoticeAssem) this.receiver;
        assem.setMessageListVisibility(visible);
        return Unit.INSTANCE;
    }
}
