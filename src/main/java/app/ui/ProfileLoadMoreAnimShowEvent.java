/*
 * Suspend lambda that reports a "profile_loadmore_animation_show" analytics event. The constructor
 * captures a personal-page flag, the target user id, the previous page, the entrance id, a numeric
 * tab value and a type string. create copies them into an instance for a new continuation, and
 * invoke chains create and invokeSuspend. invokeSuspend maps the flag and tab value into strings
 * and sends the parameters through EventTracker.trackEventAll, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendLoadMoreAnimShowEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ProfileLoadMoreAnimShowEvent extends SuspendLambda implements Function2 {
    public final Boolean isFromPersonal;
    public final String previousPage;
    public final Long profileEntranceId;
    public final String toUserId;
    public final String type;
    public final Integer tabName;

    // isFromPersonal must not be null because invokeSuspend unboxes it. The tab value is an
    // Integer, not a name.
    public ProfileLoadMoreAnimShowEvent(Boolean bool, String str, String str2, Long l, Integer num, String str3, Continuation<? super ProfileLoadMoreAnimShowEvent> continuation) {
        super(2, (Continuation) continuation);
        this.isFromPersonal = bool;
        this.toUserId = str;
        this.previousPage = str2;
        this.profileEntranceId = l;
        this.tabName = num;
        this.type = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileLoadMoreAnimShowEvent(this.isFromPersonal, this.toUserId, this.previousPage, this.profileEntranceId, this.tabName, this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.sendLoadMoreAnimShowEvent$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result, so no event is sent.
        ResultUtils.throwOnFailure(obj);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        Boolean bool = this.isFromPersonal;
        // true yields "personal_homepage", and false yields "others_homepage".
        paramsBuilder.putSanitized("enter_from", bool.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // The boxed entrance id uses putObject with the value before the key.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // The Integer tab value is turned into text by ProfileTextFormatter.format before it is
        // stored under "tab_name".
        paramsBuilder.putSanitized("tab_name", ProfileTextFormatter.format(this.tabName));
        paramsBuilder.putSanitized("type", this.type);
        EventTracker.trackEventAll("profile_loadmore_animation_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.sendLoadMoreAnimShowEvent$1");
        return unit;
    }
}
