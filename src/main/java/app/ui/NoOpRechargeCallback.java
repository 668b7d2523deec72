/*
 * Recharge callback whose every method does nothing, for callers that need a callback but ignore
 * its results.
 */
package app.ui;

public final class NoOpRechargeCallback implements RechargeCallback4 {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(int errorCode, int subCode, String message) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(long value) {
    }
}
