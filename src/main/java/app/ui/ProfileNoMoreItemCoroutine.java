/*
 * Coroutine body that reports the profile_no_more_videos_prompt_show event for a profile tab.
 * create copies the five captured values into a fresh instance for the new continuation, and
 * invoke runs that copy immediately. invokeSuspend builds the parameters and sends them through
 * MobEventTracker.trackV3 without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendNoMoreItemEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ProfileNoMoreItemCoroutine extends SuspendLambda implements Function2 {

    // isSelf is unboxed with booleanValue, so a null value throws NullPointerException before any
    // event is sent.
    public final Boolean isSelf;
    public final String previousPage;
    public final Long profileEntranceId;
    public final Integer tabType;
    public final String toUserId;

    public ProfileNoMoreItemCoroutine(String toUserId, Integer tabType, String previousPage, Long profileEntranceId, Boolean isSelf, Continuation continuation) {
        super(2, continuation);
        this.isSelf = isSelf;
        this.toUserId = toUserId;
        this.previousPage = previousPage;
        this.profileEntranceId = profileEntranceId;
        this.tabType = tabType;
    }

    @Override
    final public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Boolean bool = this.isSelf;
        return (Continuation<Unit>) (Continuation) new ProfileNoMoreItemCoroutine(this.toUserId, this.tabType, this.previousPage, this.profileEntranceId, bool, continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((ProfileNoMoreItemCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        TraceSection.begin("ProfilePlatformStatistics@1051.sendNoMoreItemEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // True maps enter_from to personal_homepage, false to others_homepage.
        paramsBuilder.putSanitized("enter_from", this.isSelf.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // putObject takes the value first and the key second, the reverse of putSanitized.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // The tab name comes from ProfileTextFormatter applied to tabType.
        paramsBuilder.putSanitized("tab_name", ProfileTextFormatter.format(this.tabType));
        MobEventTracker.trackV3("profile_no_more_videos_prompt_show", paramsBuilder.params);

        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfilePlatformStatistics@1051.sendNoMoreItemEvent$1");
        return unit;
    }
}
