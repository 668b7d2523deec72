/*
 * Concrete quit-request presenter. Approve and reject both read the channel id and the current
 * round duration, track the action, and call MultiMatchApi.approvalQuit with a decision code. The
 * request is bound to the presenter's lifetime; results go to CallbackConsumer8 with tag 17 or 18,
 * and errors go to the matching error consumer. The decision is then reported to BattleReporter. A
 * countdown subscription of 20 ticks is held in countdownDisposable, so a new start or a cancel
 * can dispose of the running one.
 */
package app.ui;

import Y.CallbackConsumer6;
import Y.CallbackConsumer8;

import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment;
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi;

import java.util.concurrent.TimeUnit;

public final class IndividualMatchQuitPresenterImpl extends IndividualMatchQuitPresenter {
    public SubscriptionHandle countdownDisposable;
    public final MatchWidgetHolder2 widgetHolder;

    public IndividualMatchQuitPresenterImpl(IndividualMatchQuitRequestFragment fragment, MatchWidgetHolder2 matchWidgetManager) {
        super(fragment);
        this.widgetHolder = matchWidgetManager;
    }

    @Override
    public final void approveRequest() {
        long channelId = LiveInteractServices.getMultiHostService().getChannelId();
        BattleRoomState battleRoomState = LiveInteractServices.getLiveMatchService().getBattleRoomState(false);
        // With no battle room state, the round duration falls back to 0 instead of failing.
        long roundDuration2 = battleRoomState != null ? battleRoomState.getRoundDuration2() : 0L;
        MatchTracker.INSTANCE.trackApprove();
        // getClass() only null-checks the locator instance; decision code 1 is sent for approval.
        ServiceLocator12.getInstance().getClass();
        ((SubscribeProxy) ((MultiMatchApi) ServiceLocator12.getService(MultiMatchApi.class)).approvalQuit(channelId, roundDuration2, 1).compose(bindUntilDestroy())).subscribe(new CallbackConsumer8(roundDuration2, this, 17), ApproveRequestErrorConsumer.INSTANCE);
        // Reported as approved, with no hint block.
        BattleReporter.INSTANCE.reportQuitDecision(true, false);
    }

    @Override
    public final void startCountdown() {
        SubscriptionHandle disposable = this.countdownDisposable;
        // Any running countdown is disposed of first, so two tick streams never drive the view at
        // once.
        if (disposable != null && !disposable.isDisposed()) {
            SubscriptionHandle disposable2 = this.countdownDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        // Ticks once per second, 20 times, delivered on the main thread.
        this.countdownDisposable = ((SubscribeProxy) EventStream.interval(0L, 1L, TimeUnit.SECONDS).take(20L).map(ReverseLimitMapper.INSTANCE).observeOn(MainScheduler.get()).compose(bindUntilDestroy())).subscribe(new CallbackConsumer6(this, 189), MateQuitCountdownErrorConsumer.INSTANCE);
    }

    @Override
    public final void cancelCountdown() {
        // Delegates to disposeCountdown, which does nothing when no countdown is active.
        disposeCountdown();
    }

    @Override
    public final void rejectRequest(boolean hintBlock) {
        long channelId = LiveInteractServices.getMultiHostService().getChannelId();
        BattleRoomState battleRoomState = LiveInteractServices.getLiveMatchService().getBattleRoomState(false);
        long roundDuration2 = battleRoomState != null ? battleRoomState.getRoundDuration2() : 0L;
        // Reject sends code 3 when hintBlock is true, else 2; for example, rejectRequest(true)
        // sends 3, while approval sends 1.
        int i = hintBlock ? 3 : 2;
        MatchTracker.INSTANCE.trackApprove();
        ServiceLocator12.getInstance().getClass();
        ((SubscribeProxy) ((MultiMatchApi) ServiceLocator12.getService(MultiMatchApi.class)).approvalQuit(channelId, roundDuration2, i).compose(bindUntilDestroy())).subscribe(new CallbackConsumer8(roundDuration2, this, 18), RejectRequestErrorConsumer.INSTANCE);
        // Reports a rejection, passing the hintBlock flag through.
        BattleReporter.INSTANCE.reportQuitDecision(false, hintBlock);
    }

    public final void disposeCountdown() {
        SubscriptionHandle disposable = this.countdownDisposable;
        // Returns early when no countdown was started or when it already ended or was disposed of.
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        SubscriptionHandle disposable2 = this.countdownDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }
}
