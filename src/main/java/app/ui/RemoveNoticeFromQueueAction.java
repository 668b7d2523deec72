/*
 * Removes one notice type from the view model's flow engine. The view model and type are fixed at
 * construction. create copies both into a fresh instance and ignores its first argument. invoke
 * runs that instance's invokeSuspend, which calls removeNotice once and returns Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/** Removes the given notice type from the view model's notice queue. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$removeNoticeFromQueue$1", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class RemoveNoticeFromQueueAction extends _0mlP implements Function2 {
    public final ChatNoticeType $noticeId;
    // View model whose flowEngine is changed; the same reference is handed to each instance that
    // create builds.
    public final BaseCommonChatNoticeViewModel this$0;

    public RemoveNoticeFromQueueAction(BaseCommonChatNoticeViewModel baseCommonChatNoticeViewModel, ChatNoticeType chatNoticeType, _03KS<? super RemoveNoticeFromQueueAction> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = baseCommonChatNoticeViewModel;
        this.$noticeId = chatNoticeType;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is dropped, so the removal depends only on the captured view model
        // and type.
        return (_03KS<Unit>) (_03KS) new RemoveNoticeFromQueueAction(this.this$0, this.$noticeId, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.removeNoticeFromQueue$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Removes by type, the same value on every call of this instance.
        this.this$0.flowEngine.removeNotice(this.$noticeId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.removeNoticeFromQueue$1");
        return unit;
    }
}
