/*
 * Emission source that deletes expired repost-dislike records through the service's lazily created
 * DAO, emits the int the delete returns, then completes. Service and cutoff time are fixed at
 * construction; the current user id is read at subscribe time, so the user logged in when the work
 * runs is the one affected.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.RepostDislikeGidsService;

public final class RepostDislikeDeleteTask<T> implements EmissionSource {
    public final RepostDislikeGidsService service;
    public final long timeMillis;

    public RepostDislikeDeleteTask(RepostDislikeGidsService repostDislikeGidsService, long j) {
        this.service = repostDislikeGidsService;
        this.timeMillis = j;
    }

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("RepostDislikeGidsService@3220.deleteExpiredEntities$dis$1");
        emitter.onNext(Integer.valueOf(((RepostDislikeGidsDao) this.service.lazyDao.getValue()).deleteExpired(this.timeMillis, ((AccountUserServiceImpl) AccountProxy.getUserService()).getCurUserId())));
        emitter.onComplete();
        TraceLogger.end("RepostDislikeGidsService@3220.deleteExpiredEntities$dis$1");
    }
}
