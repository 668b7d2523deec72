/*
 * Coroutine body that marks one streak milestone as posted for one user by storing true in a
 * per-user Keva repo. The invoke method copies the instance through create, keeping the same user
 * id and milestone, and runs invokeSuspend with Unit. The body writes once and returns Unit
 * without suspending. Running it again for the same pair stores the same true value again.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.milestone.StreakMilestoneStoryFrequencyControlMgr$recordStreakMilestoneStoryPosted$1", f = "StreakMilestoneStoryFrequencyControlMgr.kt", l = {}, m = "invokeSuspend")
public final class StreakMilestoneStoryRecorder extends SuspendLambda implements Function2 {
    public final String $userId;
    public final int $milestone;

    // Arguments come as milestone then user id, the reverse of the field order; create passes them
    // in this same order.
    public StreakMilestoneStoryRecorder(int milestone, String userId, Continuation ks) {
        super(2, ks);
        $userId = userId;
        $milestone = milestone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        String userId = $userId;
        // A new instance per call lets each run start from Unit independently of earlier runs.
        return (Continuation<Unit>) (Continuation) new StreakMilestoneStoryRecorder($milestone, userId, ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakMilestoneStoryRecorder) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakMilestoneStoryFrequencyControlMgr@818a.recordStreakMilestoneStoryPosted$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // For example, user u42 and milestone 30 write key "30" = true into the repo
        // streak_milestone_story_u42, so different milestones of one user share a repo but not a
        // key.
        String userId = $userId;
        // One repo per user, keyed by milestone.
        Keva.getRepo(StringBuilderPool.release(StringBuilderPool.obtain().append("streak_milestone_story_").append(userId)))
                .storeBoolean(String.valueOf($milestone), true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakMilestoneStoryFrequencyControlMgr@818a.recordStreakMilestoneStoryPosted$1");
        return unit;
    }
}
