/*
 * Coroutine body that runs after the collect request finishes. It logs the response from the
 * result, then either invokes the supplied callback or applies the new collect status to the aweme
 * itself. The local path updates the aweme and the aweme service, sets the collect count from the
 * value captured before the request, posts three events, calls the favorite service outside duet
 * mode and records the first favorite once. create copies every captured value into a fresh
 * instance, and invoke runs it at once.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteRepository$operator$1$mutateFavorite$1$1", f = "VideoFavoriteRepository.kt", l = {}, m = "invokeSuspend")
public final class MutateFavoriteCoroutine extends _0mlP implements Function2 {
    public final Function0<Unit> callback;
    // Target status: 1 raises the captured count by one, and any other value lowers it.
    public final int collectStatus;
    public final AwemeCollectManager collectManager;
    public final ResultWrapper7<CollectResponseWrapper> result;
    public final Aweme aweme;
    public final String enterFrom;
    public final String awemeId;
    // When true, this completion never sets first_favourite_success.
    public final boolean suppressFirstFavorite;
    // Count captured before the request; the stored count is computed from it, not from the
    // aweme's current statistics.
    public final long collectCount;


    public MutateFavoriteCoroutine(final ResultWrapper7<CollectResponseWrapper> resultWrapper7, final Function0<Unit> function0, final AwemeCollectManager awemeCollectManager, final Aweme aweme, final String enterFrom, final int collectStatus, final String awemeId, final boolean suppressFirstFavorite, final long collectCount, final _03KS<? super MutateFavoriteCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (_03KS) continuation);
        this.result = resultWrapper7;
        this.callback = function0;
        this.collectManager = awemeCollectManager;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.collectStatus = collectStatus;
        this.awemeId = awemeId;
        this.suppressFirstFavorite = suppressFirstFavorite;
        this.collectCount = collectCount;
    }

    @Override
    public final _03KS<Unit> create(final Object o, final _03KS<?> continuation) {
        // Copies every captured field into a new instance tied to the given continuation, so each
        // run starts from the same inputs.
        return (_03KS<Unit>) (_03KS) new MutateFavoriteCoroutine(this.result, this.callback, this.collectManager, this.aweme, this.enterFrom, this.collectStatus, this.awemeId, this.suppressFirstFavorite, this.collectCount, (_03KS) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The body has no suspension points, so this returns Unit directly instead of a suspended
        // marker.
        return ((MutateFavoriteCoroutine) this.create(o, (_03KS) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("VideoFavoriteRepository@a69d.operator$1$mutateFavorite$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(o);
        final MotaSuccess<CollectResponseWrapper> motaSuccess = (MotaSuccess<CollectResponseWrapper>) this.result;
        CollectResponseWrapper collectResponseWrapper;
        // A null result leaves the logged response null.
        if (motaSuccess != null) {
            collectResponseWrapper = (CollectResponseWrapper) motaSuccess.data;
        } else {
            collectResponseWrapper = null;
        }
        BaseResponse response = null;
        if (collectResponseWrapper != null) {
            response = collectResponseWrapper.response;
        }
        ActionLogger2.logResponse("/aweme/v1/aweme/collect/", "net", response);
        // A supplied callback replaces all local updates below; only the response log runs in both
        // cases.
        if (this.callback != null) {
            this.callback.invoke();
        } else {
            final Aweme aweme = this.aweme;
            final String enterFrom = this.enterFrom;
            final int collectStatus = this.collectStatus;
            final boolean suppressFirstFavorite = this.suppressFirstFavorite;
            final long collectCount = this.collectCount;
            // Nothing is changed or posted when the aweme already has the target status, so a
            // repeated completion with the same status does nothing.
            if (aweme.getCollectStatus() != collectStatus) {
                aweme.setCollectStatus(collectStatus);
                // The new status and the aweme id also go to the aweme service, so the status
                // changes in two places.
                ServiceManager.get().getService(IAwemeService.class).Tp(collectStatus, aweme.getAid());
                // The count is changed only when LLILLL returns null for this aweme id.
                if (ServiceManager.get().getService(IAwemeService.class).LLILLL(aweme.getAid()) == null) {
                    // the count is derived from the value captured when the request was made
                    if (collectStatus == 1) {
                        // Example: a captured count of 10 becomes 11 with status 1 and 9 with
                        // status 0.
                        final AwemeStatistics statistics = aweme.getStatistics();
                        if (statistics != null) {
                            statistics.setCollectCount(collectCount + 1L);
                        }
                    } else if (collectCount > 0L) {
                        // The stored count never goes below zero: a captured count of 0 with a
                        // non-1 status is left alone.
                        final AwemeStatistics statistics2 = aweme.getStatistics();
                        if (statistics2 != null) {
                            statistics2.setCollectCount(collectCount - 1L);
                        }
                    }
                }
                // All three events are posted after the status update and read the status back
                // from the aweme, so listeners see the new value.
                EventBus2.post(new VideoEvent(54, aweme));
                EventBus2.post(new CollectStatusEvent(aweme.getAid(), aweme.getCollectStatus(), false));
                EventBus2.post(new CollectAwemeEvent(aweme.getAid(), aweme.getCollectStatus(), aweme.getAwemeType()));
                // The two duet-mode entry values skip the favorite service, the same values
                // FavoritePresenter.isDuetMode checks.
                if (!TextUtils.equals(enterFrom, "from_duet_mode") && !TextUtils.equals(enterFrom, "from_duet_mode_detail")) {
                    IFavoriteService favoriteService = ServiceManager.get().getService(IFavoriteService.class);
                    aweme.getAid();
                    favoriteService.LIZJ();
                }
                // Unlike FavoritePresenter, this ignores the direction of the change; only
                // suppressFirstFavorite blocks the write, and once the flag is true it stays true.
                if (!Keva.getRepo("collect").getBoolean("first_favourite_success", false) && !suppressFirstFavorite) {
                    Keva.getRepo("collect").storeBoolean("first_favourite_success", true);
                }
            }
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("VideoFavoriteRepository@a69d.operator$1$mutateFavorite$1$1");
        return instance;
    }
}
