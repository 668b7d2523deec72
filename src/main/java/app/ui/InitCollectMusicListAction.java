/*
 * Suspend lambda that starts a collected-music fetch from the music service and chains a
 * TaskContinuation7 onto the returned task. It passes the stored cursor and page token. It also
 * passes "1" only when the favourite service exists and reports favourites enabled, and "0"
 * otherwise. create copies the cursor, token and manager into a fresh instance for each run, and
 * invoke runs that instance's body with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._07td;
import sio.a;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.tools.music.music.collect.CollectMusicManager$initCollectMusicList$1", f = "CollectMusicManager.kt", l = {}, m = "invokeSuspend")
public final class InitCollectMusicListAction extends SuspendLambda implements Function2 {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectMusicManager@c42d.initCollectMusicList$1");
        _07td.LJFF();
        // A failure carried in the resumed value is rethrown here, before any request is made.
        ResultUtils.throwOnFailure(obj);
        IMusicService musicService = ServiceManager.get().getService(IMusicService.class);
        IFavoriteService favoriteService = (IFavoriteService) this.collectMusicManager.favoriteServiceLazy.getValue();
        TaskExecutor9 loadReceivedMusicList = musicService.fetchCollectedMusicList(0, 12, this.cursor, this.pageToken, favoriteService != null && favoriteService.isFavoriteEnabled() ? "1" : "0", false, null);
        // When the service returns no task, nothing is chained.
        if (loadReceivedMusicList != null) {
            loadReceivedMusicList.continueWith(new TaskContinuation7(this.collectMusicManager, 4));
        }
        // loading is cleared once the request has been started, whether or not a task came back;
        // CollectedMusicListContinuation reads this flag to decide on its cache fallback.
        this.collectMusicManager.loading = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CollectMusicManager@c42d.initCollectMusicList$1");
        return unit;
    }

    public final int cursor;
    public final String pageToken;
    public final CollectMusicManager collectMusicManager;
    public InitCollectMusicListAction(int i, String str, CollectMusicManager collectMusicManager, Continuation<? super InitCollectMusicListAction> continuation) {
        this.cursor = i;
        this.pageToken = str;
        this.collectMusicManager = collectMusicManager;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitCollectMusicListAction(this.cursor, this.pageToken, this.collectMusicManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body at once.
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
