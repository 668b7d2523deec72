/*
 * Tests values against one of three checks picked by an int tag. Tags 0 and 1 ask whether the
 * target GameBgServiceHelper's host action reports its background broadcast service as created.
 * Tag 2 accepts a conversation only when it is a non-temporary single chat, logging rejections
 * through a StrangerViewModel target.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.StrangerViewModel;

public class ConversationFilter2 implements Predicate2 {
    public final int tag;
    /**
     * Cast to GameBgServiceHelper for tags 0 and 1 and to StrangerViewModel for tag 2, so its type
     * must match the tag.
     */
    public Object target;

    public ConversationFilter2(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Ignores input; a null host action yields false.
     */
    public static final boolean test0(ConversationFilter2 filter, Object input) {
        Object receiver = filter.target;
        IHostAction hostAction = ((GameBgServiceHelper) receiver).hostAction;
        return hostAction != null && hostAction.getBgBroadcastServiceCreate();
    }

    public static final boolean test1(ConversationFilter2 filter, Object input) {
        Object receiver = filter.target;
        IHostAction hostAction = ((GameBgServiceHelper) receiver).hostAction;
        return hostAction != null && hostAction.getBgBroadcastServiceCreate();
    }

    public static final boolean test2(ConversationFilter2 filter, Object input) {
        Conversation3 conversation = (Conversation3) input;
        Object receiver = filter.target;
        ChatLogger log;
        // Temporary conversations are rejected before the chat type is checked.
        if (conversation.isTemp()) {
            log = ((StrangerViewModel) receiver).logger;
            log.logError();
            return false;
        }
        if (conversation.isSingleChat()) {
            return true;
        }
        log = ((StrangerViewModel) receiver).logger;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        int type = conversation.getConversationType();
        StringBuilderUtils.build(sb.append("refreshStrangerMode not single chat: conversationType = ").append(type));
        log.logError();
        return false;
    }

    // The tag selects which check runs for this instance.
    @Override
    public final boolean test(Object value) {
        switch (tag) {
            case 0: return test0(this, value);
            case 1: return test1(this, value);
            case 2: return test2(this, value);
            // Unknown tags reject every value.
            default: return false;
        }
    }
}
