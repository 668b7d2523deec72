/*
 * A four-argument suspend lambda that combines a level, a time left and a counting-down flag into
 * a TopGuestBannerUiState. invoke unboxes the first three arguments, stores them on a fresh
 * instance tied to the same view model, and runs invokeSuspend at once. invokeSuspend builds the
 * state with the time boxed, writes it to the view model's gamePlayRepository field, and returns
 * it as the result.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common.BaseTopGuestGamePlayViewModel;

import kotlin.Unit;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common.BaseTopGuestGamePlayViewModel$bannerUiStateFlow$2$1", f = "BaseTopGuestGamePlayViewModel.kt", l = {}, m = "invokeSuspend")
public final class BannerUiStateCollector extends SuspendLambdaBase implements FourArgCallback {
    // level, timeLeft and isCountingDown are per-call inputs: they are set only by invoke on the
    // fresh instance, before invokeSuspend reads them.
    public int level;
    public long timeLeft;
    public boolean isCountingDown;
    public final BaseTopGuestGamePlayViewModel viewModel;

    public BannerUiStateCollector(BaseTopGuestGamePlayViewModel baseTopGuestGamePlayViewModel, CoroutineContinuation<? super BannerUiStateCollector> continuation) {
        super(4, (CoroutineContinuation) continuation);
        this.viewModel = baseTopGuestGamePlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseTopGuestGamePlayViewModel@dcd6.bannerUiStateFlow$2$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        int i = this.level;
        long j = this.timeLeft;
        boolean z = this.isCountingDown;
        TopGuestBannerUiState topGuestBannerUiState = new TopGuestBannerUiState(i, BoxingUtils.boxLong(j), z);
        // The view model keeps only the most recently built state, so each new combination
        // replaces the previous one.
        this.viewModel.gamePlayRepository = topGuestBannerUiState;
        TraceLogger.end("BaseTopGuestGamePlayViewModel@dcd6.bannerUiStateFlow$2$1");
        return topGuestBannerUiState;
    }

    @Override // app.ui.FourArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casting assumes a Number, a Number and a Boolean; other types throw ClassCastException,
        // and a null throws NullPointerException when it is unboxed. For example, invoke(2, 30L,
        // true, c) returns TopGuestBannerUiState(2, 30L, true).
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        CoroutineContinuation continuation = (CoroutineContinuation) obj4;
        BannerUiStateCollector bannerUiStateCollector = new BannerUiStateCollector(this.viewModel, continuation);
        bannerUiStateCollector.level = intValue;
        bannerUiStateCollector.timeLeft = longValue;
        bannerUiStateCollector.isCountingDown = booleanValue;
        return bannerUiStateCollector.invokeSuspend(Unit.INSTANCE);
    }
}
