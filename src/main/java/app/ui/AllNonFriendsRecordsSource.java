package app.ui;

import com.ss.android.ugc.aweme.service.RecentGidsService;

import java.util.List;

/**
 * getAllNonFriendsRecordsAsync: queries the latest records of the given type for the current
 * user, then emits them and completes.
 */
public final class AllNonFriendsRecordsSource<T> implements ObservableOnSubscribe {
    public final RecentGidsService service;
    public final int type;

    public AllNonFriendsRecordsSource(RecentGidsService service, int type) {
        this.service = service;
        this.type = type;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TraceLogger.begin("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$1");
        // The user id is read at subscribe time, not at construction, so a later account switch
        // changes what is queried.
        List list = service.getRecentGidsApi().queryLatestByType(type, ((AccountUserService) ServiceLocator31.getAccountService()).getCurUserId());
        // Emits exactly one list, even when it is empty, and then completes.
        emitter.onNext(list);
        emitter.onComplete();
        TraceLogger.end("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$1");
    }
}
