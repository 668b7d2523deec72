/*
 * Coroutine body that reports the profile_loadmore_animation_show event for the repost history
 * tab. create copies the five captured values into a new instance for the given continuation, and
 * invoke runs it at once. invokeSuspend sends the parameters through MobEventTracker.trackV3
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.util.RepostMobEvent$sendLoadMoreAnimShowEvent$1", f = "RepostMobEvent.kt", l = {}, m = "invokeSuspend")
public final class RepostLoadMoreAnimCoroutine extends SuspendLambda implements Function2 {

    public final Boolean isSelf;
    public final String previousPage;
    public final Long profileEntranceId;
    public final String toUserId;
    public final String type;

    // Arguments are isSelf, toUserId, previousPage, profileEntranceId and type, in the order
    // create passes them.
    public RepostLoadMoreAnimCoroutine(Boolean bool, String str, String str2, Long l, String str3, Continuation<? super RepostLoadMoreAnimCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isSelf = bool;
        this.toUserId = str;
        this.previousPage = str2;
        this.profileEntranceId = l;
        this.type = str3;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepostLoadMoreAnimCoroutine(this.isSelf, this.toUserId, this.previousPage, this.profileEntranceId, this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RepostLoadMoreAnimCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("RepostMobEvent@22f7.sendLoadMoreAnimShowEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // A null isSelf throws on unboxing; true gives personal_homepage, false gives
        // others_homepage.
        paramsBuilder.putSanitized("enter_from", this.isSelf.booleanValue() ? "personal_homepage" : "others_homepage");
        paramsBuilder.putSanitized("to_user_id", this.toUserId);
        paramsBuilder.putSanitized("previous_page", this.previousPage);
        // putObject takes the value before the key, the reverse of putSanitized.
        paramsBuilder.putObject(this.profileEntranceId, "profile_entrance_id");
        // tab_name is the literal repost_history; no tab argument is captured.
        paramsBuilder.putSanitized("tab_name", "repost_history");
        // type is the one value specific to this event, and it is passed through as given.
        paramsBuilder.putSanitized("type", this.type);
        MobEventTracker.trackV3("profile_loadmore_animation_show", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostMobEvent@22f7.sendLoadMoreAnimShowEvent$1");
        return unit;
    }
}
