/*
 * Tests whether one queued notice wrapper carries a given notice type. The type is fixed at
 * construction; create copies it into a fresh instance together with the item, and invoke runs
 * that instance's invokeSuspend to compare.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/** Matches queued notices of the given type. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$dismissNoticeWithId$1$1", f = "BaseCommonChatNoticeViewModel.kt", l = {})
public final class DismissNoticeIdMatcher extends _0mlP implements Function2 {
    public Object item;
    // Type to match; passed on unchanged to each instance that create builds.
    public final ChatNoticeType $notice;

    public DismissNoticeIdMatcher(ChatNoticeType chatNoticeType, _03KS<? super DismissNoticeIdMatcher> continuation) {
        super(2, (_03KS) continuation);
        this.$notice = chatNoticeType;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        DismissNoticeIdMatcher dismissNoticeIdMatcher = new DismissNoticeIdMatcher(this.$notice, (_03KS) continuation);
        dismissNoticeIdMatcher.item = obj;
        return (_03KS<Unit>) (_03KS) dismissNoticeIdMatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissNoticeWithId$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Reference equality: with $notice set to CHAT_REQUEST_SENT, a wrapper of that task gives
        // TRUE and any other task gives FALSE.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == this.$notice);
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissNoticeWithId$1$1");
        return valueOf;
    }
}
