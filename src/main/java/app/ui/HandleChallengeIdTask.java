/*
 * Coroutine body that resolves an EditConfig's challenge ids into challenge objects and stores
 * them back on the config. invoke builds a fresh task for the given continuation through create
 * and runs invokeSuspend with Unit. invokeSuspend rethrows a failed incoming result, maps each id
 * through the account service's challenge provider and sets the resulting list, between begin and
 * end trace marks. It has no suspension point and returns Unit when it completes.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ui.EditConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import services.AccountService;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.external.ui.EditServiceImpl$handleChallengeId$2", f = "EditServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class HandleChallengeIdTask extends SuspendTaskBase implements Function2 {
    public HandleChallengeIdTask(EditConfig config, TaskContinuation<? super HandleChallengeIdTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.config = config;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditServiceImpl@7fc6.handleChallengeId$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        try {
            EditConfig config = this.config;
            List<String> challengeIds = config.getChallengeIds();
            ArrayList challenges = null;
            // Ids keep their order: ["a", "b"] gives a two-element list with the challenge for "a"
            // first; null ids set the challenges to null rather than leaving them as they were.
            if (challengeIds != null) {
                ArrayList arrayList = new ArrayList(CollectionUtils.initialCapacity(challengeIds, 10));
                for (String challengeId : challengeIds) {
                    arrayList.add(((ChallengeProvider) AccountService.challengeProvider).getChallenge(challengeId));
                }
                challenges = arrayList;
            }
            config.setChallenges(challenges);
        } catch (Throwable th) {
            // a failed lookup leaves the config's challenges untouched
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditServiceImpl@7fc6.handleChallengeId$2");
        return unit;
    }

    @Override
    public final TaskContinuation<Unit> create(Object obj, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new HandleChallengeIdTask(this.config, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HandleChallengeIdTask handleChallengeIdTask = (HandleChallengeIdTask) create(p1, (TaskContinuation) p2);
        Unit unit = Unit.INSTANCE;
        return handleChallengeIdTask.invokeSuspend(unit);
    }

    public final EditConfig config;
}
