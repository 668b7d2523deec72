/*
 * A function reference that adapts a one-argument callback to CommonChatNoticeAssem. invoke casts
 * its argument to NoDataEvent, forwards it to the receiver's dispatchChatNotice and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonChatNoticeEventHandler extends FunctionReferenceImpl implements Function1 {
    public CommonChatNoticeEventHandler(Object obj) {
        super(1, obj, CommonChatNoticeAssem.class, "onMessageEvent",
                "onMessageEvent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a NoDataEvent fails this cast with a ClassCastException.
        NoDataEvent noDataEvent = (NoDataEvent) obj;
        ((CommonChatNoticeAssem) this.receiver).dispatchChatNotice(noDataEvent);
        return Unit.INSTANCE;
    }
}
