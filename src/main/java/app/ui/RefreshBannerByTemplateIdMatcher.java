/*
 * Tests whether one queued notice wrapper has the notice type fixed at construction. create copies
 * that type into a fresh instance along with the item, and invoke runs the new instance's
 * invokeSuspend, which compares the types by reference and returns a Boolean.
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
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel$refreshBannerByTemplateId$1$1", f = "GroupChatNoticeViewModel.kt", l = {})
public final class RefreshBannerByTemplateIdMatcher extends _0mlP implements Function2 {
    public Object item;
    // Type to look for; final after construction and handed unchanged to the instances that create
    // builds.
    public final ChatNoticeType $notice;

    public RefreshBannerByTemplateIdMatcher(ChatNoticeType chatNoticeType, _03KS<? super RefreshBannerByTemplateIdMatcher> continuation) {
        super(2, (_03KS) continuation);
        this.$notice = chatNoticeType;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        RefreshBannerByTemplateIdMatcher refreshBannerByTemplateIdMatcher = new RefreshBannerByTemplateIdMatcher(this.$notice, (_03KS) continuation);
        refreshBannerByTemplateIdMatcher.item = obj;
        return (_03KS<Unit>) (_03KS) refreshBannerByTemplateIdMatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupChatNoticeViewModel@b908.refreshBannerByTemplateId$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // With $notice set to PERMISSION_REMINDER_BANNER, a wrapper with that task returns TRUE
        // and one with CHAT_REQUEST_SENT returns FALSE.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == this.$notice);
        TraceLogger.end("GroupChatNoticeViewModel@b908.refreshBannerByTemplateId$1$1");
        return valueOf;
    }
}
