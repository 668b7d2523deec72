/*
 * Tests whether one queued notice wrapper is a permission reminder banner. invoke makes a new
 * instance through create carrying the item, then runs its invokeSuspend, which compares the
 * wrapper's task with PERMISSION_REMINDER_BANNER by reference and returns the result boxed as a
 * Boolean.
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

/** Matches queued notices of type PERMISSION_REMINDER_BANNER. */
@_0myo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$hidePermissionReminderBanner$1$1", f = "BaseSingleChatNoticeViewModel.kt", l = {})
public final class HidePermissionReminderBannerCheck extends _0mlP implements Function2 {
    // Item under test; create assigns it, while the constructor leaves it null.
    public Object item;

    public HidePermissionReminderBannerCheck(_03KS<? super HidePermissionReminderBannerCheck> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        HidePermissionReminderBannerCheck hidePermissionReminderBannerCheck = new HidePermissionReminderBannerCheck((_03KS) continuation);
        hidePermissionReminderBannerCheck.item = obj;
        return (_03KS<Unit>) (_03KS) hidePermissionReminderBannerCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.hidePermissionReminderBanner$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // A non-wrapper item makes the cast throw; any task other than PERMISSION_REMINDER_BANNER
        // yields FALSE.
        Boolean valueOf = Boolean.valueOf(((ChatNoticeTaskWrapper) this.item).task == ChatNoticeType.PERMISSION_REMINDER_BANNER);
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.hidePermissionReminderBanner$1$1");
        return valueOf;
    }
}
