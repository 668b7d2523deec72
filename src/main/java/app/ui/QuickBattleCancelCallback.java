/*
 * Completes a quick battle cancel request and first logs the outcome through the context's logger.
 * On success it reports an ApplyResult with code 63. On error it forwards the error's code,
 * message and throwable to the event's callback.
 */
package app.ui;

/**
 * Callback for quick battle cancellation
 */
public final class QuickBattleCancelCallback implements RequestCallback<JoinCancelResult> {
    public final MultiHostContext quickBattle;
    public final JsbCancelBattleEvent jsbCancelBattleEvent;

    public QuickBattleCancelCallback(MultiHostContext quickBattle,
                                      JsbCancelBattleEvent jsbCancelBattleEvent) {
        this.quickBattle = quickBattle;
        this.jsbCancelBattleEvent = jsbCancelBattleEvent;
    }

    @Override
    public final void onSuccess(CoHostResponse response) {
        quickBattle.stateHolder.i(
            "QuickBattleRequestProcessor",
            "handleCancellation success");

        ApplyResult cancelResult = new ApplyResult(null, null, 63);
        // Neither the event nor its callback is null-checked, so both must be set before the
        // request completes.
        jsbCancelBattleEvent.callback.onSuccess(cancelResult);
    }

    @Override
    public final void onError(MultiHostError errorInfo, Throwable throwable) {
        quickBattle.stateHolder.e(
            "QuickBattleRequestProcessor",
            "handleCancellation fail");

        jsbCancelBattleEvent.callback.onError(
            errorInfo.errorCode,
            errorInfo.message,
            throwable);
    }
}
