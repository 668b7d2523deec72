/*
 * Emission source that deletes expired friends red-dot records through the service's lazily
 * created DAO, emits the int the delete returns, then completes. Service and cutoff time are fixed
 * at construction, while the current user id is read at subscribe time, so it reflects the user
 * logged in when the work runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.FriendsRedDotGidsService;

public final class FriendsRedDotDeleteTask<T> implements EmissionSource {
    public final FriendsRedDotGidsService service;
    public final long timeMillis;

    public FriendsRedDotDeleteTask(FriendsRedDotGidsService friendsRedDotGidsService, long j) {
        this.service = friendsRedDotGidsService;
        this.timeMillis = j;
    }

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("FriendsRedDotGidsService@4d7d.deleteExpiredEntities$dis$1");
        emitter.onNext(Integer.valueOf(((FriendsRedDotGidsDao) this.service.lazyDao.getValue()).deleteExpired(this.timeMillis, ((AccountUserServiceImpl) AccountProxy.getUserService()).getCurUserId())));
        emitter.onComplete();
        TraceLogger.end("FriendsRedDotGidsService@4d7d.deleteExpiredEntities$dis$1");
    }
}
