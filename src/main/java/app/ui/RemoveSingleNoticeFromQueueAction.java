/*
 * Removes one notice type from the flow engine of a view model. Both the view model and the type
 * are fixed when the object is built. create carries them into a fresh instance and discards its
 * first argument. invoke runs that instance's invokeSuspend, which makes one removeNotice call and
 * returns Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/** Removes the given notice type from the view model's notice queue. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$removeNoticeFromQueue$1", f = "BaseSingleChatNoticeViewModel.kt", l = {})
public final class RemoveSingleNoticeFromQueueAction extends _0mlP implements Function2 {
    public final ChatNoticeType $noticeId;
    // View model whose flowEngine loses the notice; passed by reference to every instance made by
    // create.
    public final BaseSingleChatNoticeViewModel this$0;

    public RemoveSingleNoticeFromQueueAction(BaseSingleChatNoticeViewModel baseSingleChatNoticeViewModel, ChatNoticeType chatNoticeType, _03KS<? super RemoveSingleNoticeFromQueueAction> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = baseSingleChatNoticeViewModel;
        this.$noticeId = chatNoticeType;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Nothing from the first argument is kept, unlike an item-holding check; only the captured
        // view model and type matter.
        return (_03KS<Unit>) (_03KS) new RemoveSingleNoticeFromQueueAction(this.this$0, this.$noticeId, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.removeNoticeFromQueue$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The same type is removed on each run of this instance.
        this.this$0.flowEngine.removeNotice(this.$noticeId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.removeNoticeFromQueue$1");
        return unit;
    }
}
