/*
 * Adapts two Kotlin function callbacks to MatchPrepareCallback and updates the launcher's prepare
 * state before handing off. Both outcomes clear the launcher's isPreparing flag first. On success
 * it also stores the response on the launcher. On failure it logs a prepare-failed entrance event
 * and the error, then calls the failure function.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchPrepareCallbackWrapper implements MatchPrepareCallback {
    public final Function1<Throwable, Unit> failureCallback;
    public final CompetitionAnchorLauncher presenter;
    public final Function2<MultiMatchPrepareResponse, Boolean, Unit> successCallback;

    public MatchPrepareCallbackWrapper(
            CompetitionAnchorLauncher competitionAnchorLauncher,
            Function2<? super MultiMatchPrepareResponse, ? super Boolean, Unit> function2,
            Function1<? super Throwable, Unit> function1) {
        this.presenter = competitionAnchorLauncher;
        // Unchecked casts drop the wildcard bounds so the functions fit plainly typed fields; the
        // arguments later passed still match those bounds.
        this.successCallback = (Function2<MultiMatchPrepareResponse, Boolean, Unit>) function2;
        this.failureCallback = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public void onSuccess(MultiMatchPrepareResponse multiMatchPrepareResponse, boolean z) {
        // Flag and response are written before the success function runs, so any code it triggers
        // sees the finished prepare state.
        this.presenter.isPreparing = false;
        this.presenter.prepareResponse = multiMatchPrepareResponse;
        this.successCallback.invoke(multiMatchPrepareResponse, z);
    }

    @Override
    public void onFailure(Throwable th) {
        this.presenter.isPreparing = false;
        // Failure is logged before the failure function runs, so the event is recorded even if
        // that function throws.
        AnchorMatchEntranceMonitor.logBattleIconClick(
                new AnchorMatchEntranceMonitor(),
                PrepareResult.PREPARE_FAILED.getReason(),
                null,
                null,
                6);
        MatchLogger.logError(th);
        this.failureCallback.invoke(th);
    }
}
