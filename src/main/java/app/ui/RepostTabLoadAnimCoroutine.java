/*
 * Coroutine body that reports the profile_tab_load_animation_show event for the repost history
 * tab, with the style and duration of the load animation. create copies the six captured values
 * into a new instance for the given continuation, and invoke runs it at once. invokeSuspend sends
 * the parameters through MobEventTracker.trackV3 without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.util.RepostMobEvent$sendTabLoadAnimShowEvent$1", f = "RepostMobEvent.kt", l = {}, m = "invokeSuspend")
public final class RepostTabLoadAnimCoroutine extends SuspendLambda implements Function2 {

    public final Boolean isSelf;
    public final Long duration;
    public final String previousPage;
    public final Long profileEntranceId;
    public final String style;
    public final String toUserId;

    // Arguments are isSelf, toUserId, previousPage, profileEntranceId, style and duration, in the
    // order create passes them.
    public RepostTabLoadAnimCoroutine(Boolean bool, String str, String str2, Long l, String str3, Long l2, Continuation<? super RepostTabLoadAnimCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isSelf = bool;
        this.toUserId = str;
        this.previousPage = str2;
        this.profileEntranceId = l;
        this.style = str3;
        this.duration = l2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepostTabLoadAnimCoroutine(this.isSelf, this.toUserId, this.previousPage, this.profileEntranceId, this.style, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RepostTabLoadAnimCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("RepostMobEvent@22f7.sendTabLoadAnimShowEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // A null isSelf throws on unboxing before the event is sent; true gives personal_homepage,
        // false gives others_homepage.
        paramsBuilder.putSanitized("enter_from", this.isSelf.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // tab_name and field are fixed literals here, repost_history and post, while
        // ProfileTabLoadAnimCoroutine takes both from captured values.
        paramsBuilder.putSanitized("tab_name", "repost_history");
        paramsBuilder.putSanitized("field", "post");
        paramsBuilder.putSanitized("style", this.style);
        // duration goes through putObject, which takes the value before the key.
        paramsBuilder.putObject(this.duration, "duration");
        MobEventTracker.trackV3("profile_tab_load_animation_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostMobEvent@22f7.sendTabLoadAnimShowEvent$1");
        return unit;
    }
}
