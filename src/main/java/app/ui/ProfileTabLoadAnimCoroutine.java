/*
 * Coroutine body that reports the profile_tab_load_animation_show event with the tab, field, style
 * and duration of a profile tab's load animation. create copies all eight captured values into a
 * new instance for the given continuation, and invoke runs that copy at once. invokeSuspend builds
 * the parameters and sends them through MobEventTracker.trackV3 without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendTabLoadAnimShowEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ProfileTabLoadAnimCoroutine extends SuspendLambda implements Function2 {

    public final Boolean isSelf;
    public final String field;
    public final Long duration;
    public final String previousPage;
    public final Long profileEntranceId;
    public final String style;
    public final Integer tabType;
    public final String toUserId;

    // Constructor order is isSelf, toUserId, previousPage, profileEntranceId, tabType, field,
    // style, duration, the same order create uses.
    public ProfileTabLoadAnimCoroutine(Boolean bool, String str, String str2, Long l, Integer num, String str3, String str4, Long l2, Continuation<? super ProfileTabLoadAnimCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isSelf = bool;
        this.toUserId = str;
        this.previousPage = str2;
        this.profileEntranceId = l;
        this.tabType = num;
        this.field = str3;
        this.style = str4;
        this.duration = l2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileTabLoadAnimCoroutine(this.isSelf, this.toUserId, this.previousPage, this.profileEntranceId, this.tabType, this.field, this.style, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProfileTabLoadAnimCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace section opened here is closed only when the body returns normally.
        TraceSection.begin("ProfilePlatformStatistics@1051.sendTabLoadAnimShowEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // A null isSelf throws on unboxing before the event is built; otherwise true gives
        // personal_homepage and false gives others_homepage.
        paramsBuilder.putSanitized("enter_from", this.isSelf.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // profileEntranceId and duration go through putObject, which takes the value before the
        // key.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // tabType is turned into the tab name by ProfileTextFormatter, unlike the repost events,
        // which fix it to repost_history.
        paramsBuilder.putSanitized("tab_name", ProfileTextFormatter.format(this.tabType));
        paramsBuilder.putSanitized("field", this.field);
        paramsBuilder.putSanitized("style", this.style);
        paramsBuilder.putObject(this.duration, "duration");
        MobEventTracker.trackV3("profile_tab_load_animation_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfilePlatformStatistics@1051.sendTabLoadAnimShowEvent$1");
        return unit;
    }
}
