/*
 * Suspend lambda that reports a "profile_change_tab" analytics event. The constructor captures the
 * seven event values. create copies them into a fresh instance bound to the given continuation,
 * and invoke runs create followed by invokeSuspend with Unit. invokeSuspend fills an
 * EventParamsBuilder and passes its params map to EventTracker.trackEventAll. The body has no
 * suspension point, so the whole report finishes within the single invokeSuspend call.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendChangeProfileTabEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ProfileChangeTabEvent extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String enterMethod;
    public final String fromTabName;
    public final Long profileEntranceId;
    public final String previousPage;
    public final String tabName;
    public final String toUserId;

    public ProfileChangeTabEvent(String enterFrom, String enterMethod, String tabName, String toUserId, String fromTabName, String previousPage, Long profileEntranceId, Continuation<? super ProfileChangeTabEvent> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.tabName = tabName;
        this.toUserId = toUserId;
        this.fromTabName = fromTabName;
        this.previousPage = previousPage;
        this.profileEntranceId = profileEntranceId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run needs its own instance because the lambda object carries the continuation it
        // resumes. The captured values are handed over field by field in constructor order, so the
        // receiving object reports the same values.
        return (Continuation<Unit>) (Continuation) new ProfileChangeTabEvent(this.enterFrom, this.enterMethod, this.tabName, this.toUserId, this.fromTabName, this.previousPage, this.profileEntranceId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is passed to create but never read, so the event depends only on the
        // captured fields.
        return ((ProfileChangeTabEvent) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.sendChangeProfileTabEvent$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A result carrying a failure is rethrown here, before any parameter is built, so a failed
        // resumption reports nothing.
        ResultKt.throwOnFailure(result);
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", this.enterFrom);
        paramsBuilder.putSanitized("enter_method", this.enterMethod);
        paramsBuilder.putSanitized("tab_name", this.tabName);
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("from_tab_name", this.fromTabName);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // Unlike the string fields, the boxed entrance id goes through putObject with the value
        // first and the key second.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // Seven keys are sent: the six strings above plus the entrance id.
        EventTracker.trackEventAll("profile_change_tab", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        // end is reached only when tracking returns normally, pairing with the begin call under
        // the same label.
        TraceLogger.end("ProfilePlatformStatistics@1051.sendChangeProfileTabEvent$1");
        return unit;
    }
}
