/*
 * Sends one `preload_repost_tab` event carrying a single flag that says whether the profile is the
 * user's own. `create` copies the flag into a new instance bound to the completion, and `invoke`
 * runs it at once. `invokeSuspend` converts the flag to 1 or 0, boxes it and passes it with its
 * name to the logger.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.util.RepostMobEvent$preloadRepostTab$1", f = "RepostMobEvent.kt", l = {}, m = "invokeSuspend")
public final class RepostTabPreloadMob extends SuspendLambda implements Function2 {
    // Converted to the integer 1 when true and 0 when false before it is sent.
    public final boolean isMyProfile;

    public RepostTabPreloadMob(boolean isMyProfile, Continuation<? super RepostTabPreloadMob> continuation) {
        super(2, (Continuation) continuation);
        this.isMyProfile = isMyProfile;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RepostTabPreloadMob(this.isMyProfile, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RepostTabPreloadMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("RepostMobEvent@22f7.preloadRepostTab$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The `Pair` holds the boxed number first and the name "my_profile" second, the same
        // value-then-name order that `putInt` uses elsewhere in this package.
        EventLogger13.trackEventPairs("preload_repost_tab", new Pair(BoxingUtils.boxInt(this.isMyProfile ? 1 : 0), "my_profile"));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RepostMobEvent@22f7.preloadRepostTab$1");
        return unit;
    }
}
