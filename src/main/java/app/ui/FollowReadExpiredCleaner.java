/*
 * Deletes expired follow-feed read records when the FollowRealTimeReadExp experiment is enabled.
 * It then reports the current user's row count, taken before the delete, together with the number
 * of rows removed. All database work sits in a try block that turns any Throwable into a
 * ResultFailure, so errors stop here and the coroutine still returns Unit. create stores its first
 * argument in cleanupScope, which the body does not read.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;
import com.ss.android.ugc.aweme.service.FollowReadService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.service.FollowReadService$deleteExpiredEntities$1", f = "FollowReadService.kt", l = {}, m = "invokeSuspend")
public final class FollowReadExpiredCleaner extends CoroutineLambda implements Function2 {
    public Object cleanupScope;
    public final FollowReadService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowReadService@b5d1.deleteExpiredEntities$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // With the experiment disabled, nothing is counted, deleted or reported.
        if (FollowRealTimeReadExp.isEnabled()) {
            FollowReadService followReadService = service;
            Object result;
            try {
                FollowFeedDao followFeedDao = (FollowFeedDao) followReadService.followFeedDaoLazy.getValue();
                // The count is taken before the delete, so the report carries the total that
                // existed before cleanup.
                int countByUserId = followFeedDao.countByUserId(((UserAccountService) ServiceLocator31.get()).getCurUserId());
                FollowFeedDao followFeedDao2 = (FollowFeedDao) followReadService.followFeedDaoLazy.getValue();
                long currentTimeMillis = System.currentTimeMillis();
                long expireSeconds = ((Number) FollowRealTimeReadExp.expireSecondsLazy.getValue()).longValue();
                // The cutoff is now minus the expiry in milliseconds. For example, now =
                // 1,000,000,000 ms with an expiry of 86,400 s gives 1,000,000,000 − 86,400,000 =
                // 913,600,000. The DAO's int return is used as the number of rows deleted.
                int deletedCount = followFeedDao2.deleteExpiredBefore(currentTimeMillis - (expireSeconds * 1000));
                FollowReadReporter.instance.reportDeletion(countByUserId, deletedCount);
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                // Any Throwable from the lazy DAO, the user lookup, the delete or the report lands
                // here.
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // The exception is extracted but not used any further, so a failure does not propagate
            // out of this coroutine.
            Result2.exceptionOrNull_impl(result);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowReadService@b5d1.deleteExpiredEntities$1");
        return unit;
    }

    public FollowReadExpiredCleaner(FollowReadService followReadService, CoroutineContinuation<? super FollowReadExpiredCleaner> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.service = followReadService;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        FollowReadExpiredCleaner followReadExpiredCleaner = new FollowReadExpiredCleaner(this.service, (CoroutineContinuation) continuation);
        followReadExpiredCleaner.cleanupScope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) followReadExpiredCleaner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowReadExpiredCleaner) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
