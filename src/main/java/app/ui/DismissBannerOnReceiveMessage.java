/*
 * Decides whether a queued notice should go away when messages arrive, by asking the view model's
 * flow engine for the rule tied to the notice's task. invoke builds a fresh instance through
 * create, carrying over the view model and message list and storing the item, then runs that
 * instance's invokeSuspend to get a Boolean.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/** Matches queued notices whose dismiss rule says they go away when a message arrives. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$dismissBannerOnReceiveMessage$1$1", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class DismissBannerOnReceiveMessage extends _0mlP implements Function2 {
    public Object item;
    public final List<ChatMessage4> $msgList;
    // View model whose flowEngine supplies the dismiss rules; handed on to each instance that
    // create builds.
    public final BaseCommonChatNoticeViewModel this$0;

    public DismissBannerOnReceiveMessage(BaseCommonChatNoticeViewModel baseCommonChatNoticeViewModel, List<? extends ChatMessage4> list, _03KS<? super DismissBannerOnReceiveMessage> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = baseCommonChatNoticeViewModel;
        this.$msgList = (List<ChatMessage4>) list;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        DismissBannerOnReceiveMessage dismissBannerOnReceiveMessage = new DismissBannerOnReceiveMessage(this.this$0, this.$msgList, (_03KS) continuation);
        // The item is set after construction, so each call checks its own item without changing
        // this instance.
        dismissBannerOnReceiveMessage.item = obj;
        return (_03KS<Unit>) (_03KS) dismissBannerOnReceiveMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnReceiveMessage$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ChatNoticeTaskWrapper chatNoticeTaskWrapper = (ChatNoticeTaskWrapper) this.item;
        NoticeDismissRule<ChatNoticeTaskWrapper> rule = this.this$0.flowEngine.getRule(chatNoticeTaskWrapper.task);
        // No rule for the task means FALSE, so the notice is not matched; otherwise the rule's
        // shouldDismissOnMessage decides, given the task itself.
        Boolean valueOf = rule == null ? Boolean.FALSE : Boolean.valueOf(rule.shouldDismissOnMessage(chatNoticeTaskWrapper.task));
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnReceiveMessage$1$1");
        return valueOf;
    }
}
