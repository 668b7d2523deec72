/*
 * Tests whether one queued notice wrapper has the notice type fixed at construction. create copies
 * that type into a new instance along with the item, and invoke then runs that instance's
 * invokeSuspend for the comparison.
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

/** Matches queued group chat notices of the given type. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel$dismissNoticeWithId$1$1", f = "GroupChatNoticeViewModel.kt", l = {})
public final class GroupDismissNoticeIdMatcher extends _0mlP implements Function2 {
    public Object item;
    // Type to match, compared by reference and passed unchanged to each instance that create
    // builds.
    public final ChatNoticeType $noticeId;

    public GroupDismissNoticeIdMatcher(ChatNoticeType chatNoticeType, _03KS<? super GroupDismissNoticeIdMatcher> continuation) {
        super(2, (_03KS) continuation);
        this.$noticeId = chatNoticeType;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        GroupDismissNoticeIdMatcher groupDismissNoticeIdMatcher = new GroupDismissNoticeIdMatcher(this.$noticeId, (_03KS) continuation);
        groupDismissNoticeIdMatcher.item = obj;
        return (_03KS<Unit>) (_03KS) groupDismissNoticeIdMatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupChatNoticeViewModel@b908.dismissNoticeWithId$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Example: with $noticeId set to CHAT_REQUEST_SENT, a wrapper whose task is
        // CHAT_REQUEST_SENT gives TRUE and any other task gives FALSE; the item must be a
        // ChatNoticeTaskWrapper.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == this.$noticeId);
        TraceLogger.end("GroupChatNoticeViewModel@b908.dismissNoticeWithId$1$1");
        return valueOf;
    }
}
