/*
 * Coroutine body that reports the profile_no_more_videos_prompt_show event for the repost history
 * tab. ProfileNoMoreItemCoroutine sends the same event name with a formatted tab name. create
 * copies the four captured values into a new instance, and invoke runs it at once. invokeSuspend
 * sends the parameters through MobEventTracker.trackV3 without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.util.RepostMobEvent$sendNoMoreItemEvent$1", f = "RepostMobEvent.kt", l = {}, m = "invokeSuspend")
public final class RepostNoMoreItemCoroutine extends SuspendLambda implements Function2 {

    public final Boolean isSelf;
    public final String previousPage;
    public final Long profileEntranceId;
    public final String toUserId;

    // Arguments are isSelf, toUserId, previousPage and profileEntranceId, in the order create
    // passes them.
    public RepostNoMoreItemCoroutine(Boolean bool, String str, String str2, Long l, Continuation<? super RepostNoMoreItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isSelf = bool;
        this.toUserId = str;
        this.previousPage = str2;
        this.profileEntranceId = l;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepostNoMoreItemCoroutine(this.isSelf, this.toUserId, this.previousPage, this.profileEntranceId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RepostNoMoreItemCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("RepostMobEvent@22f7.sendNoMoreItemEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // A null isSelf throws on unboxing before the event is sent; true gives personal_homepage,
        // false gives others_homepage.
        paramsBuilder.putSanitized("enter_from", this.isSelf.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // putObject takes the value first and the key second.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // tab_name is the literal repost_history, which separates this event from the profile tab
        // version.
        paramsBuilder.putSanitized("tab_name", "repost_history");
        MobEventTracker.trackV3("profile_no_more_videos_prompt_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostMobEvent@22f7.sendNoMoreItemEvent$1");
        return unit;
    }
}
