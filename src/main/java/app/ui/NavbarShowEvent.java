/*
 * Suspend lambda that reports a "profile_navbar_show" analytics event. The constructor captures
 * scene, previous page, target user id and tab name. create copies them into an instance bound to
 * a new continuation, and invoke runs create and then invokeSuspend. invokeSuspend builds the
 * parameters, adds a fixed enter_from and the default entrance id, and sends them through
 * EventTracker.trackEventAll. There is no suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$reportNavbarShowComponent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class NavbarShowEvent extends SuspendLambda implements Function2 {
    public final String scene;
    public final String toUserId;
    public final String previousPage;
    public final String tabName;

    // The parameter order is scene, previous page, target user id, tab name. This differs from the
    // field declaration order, and create follows the same order.
    public NavbarShowEvent(String str, String str2, String str3, String str4, Continuation<? super NavbarShowEvent> continuation) {
        super(2, (Continuation) continuation);
        this.scene = str;
        this.previousPage = str2;
        this.toUserId = str3;
        this.tabName = str4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavbarShowEvent(this.scene, this.previousPage, this.toUserId, this.tabName, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.reportNavbarShowComponent$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the event is built.
        ResultUtils.throwOnFailure(obj);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("scene", this.scene);
        // enter_from is fixed here, so this event always reports "others_homepage" whatever the
        // caller's context.
        paramsBuilder.putSanitized("enter_from", "others_homepage");
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("tab_name", this.tabName);
        // The entrance id always comes from the default constant, not from a captured value.
        paramsBuilder.putEntranceId(ProfileEntranceIds.DEFAULT_ENTRANCE_ID, "profile_entrance_id");
        EventTracker.trackEventAll("profile_navbar_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.reportNavbarShowComponent$1");
        return unit;
    }
}
