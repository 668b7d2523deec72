package app.ui;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageEventHandler extends AdaptedFunctionRefBase implements Function1 {
    public MessageEventHandler(SingleChatNoticeViewModel vm) {
        // Registered with SingleChatNoticeViewModel, though invoke reaches the receiver through
        // the BaseSingleChatNoticeViewModel type.
        super(1, vm, SingleChatNoticeViewModel.class, "onMessageEvent",
                "onMessageEvent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)Lkotlinx/coroutines/Job;",
                8);
    }

    @Override
    public Object invoke(Object obj) {
        NoDataEvent event = (NoDataEvent) obj;
        BaseSingleChatNoticeViewModel vm = (BaseSingleChatNoticeViewModel) this.receiver;
        // The signature registered above returns a Job; it is dropped here and Unit returned
        // instead.
        vm.onMessageEvent(event);
        return Unit.INSTANCE;
    }
}
