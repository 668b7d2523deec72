/*
 * Fetch callback that records failure as status 3 or success as status 5 in RetouchResManager and
 * writes FALSE or TRUE as the first value of its shared result. It then calls notifyIfReady, which
 * already sees both updates.
 */
package app.ui;

public final class ModelFetchListener3 implements FetchCallback7 {
    @Override
    public final void onFail(Object model, EffectException2 exception) {
        RetouchResManager.modelStatus = 3;
        RetouchResManager.result = RetouchResFetchResult.copy(RetouchResManager.result, Boolean.FALSE, null, null, null, 14);
        RetouchResManager.INSTANCE.notifyIfReady();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((Number) obj).longValue();
        RetouchResManager.modelStatus = 5;
        RetouchResManager.result = RetouchResFetchResult.copy(RetouchResManager.result, Boolean.TRUE, null, null, null, 14);
        RetouchResManager.INSTANCE.notifyIfReady();
    }

    @Override
    public final void preProcess(Object task) {
        ((Number) task).longValue();
    }
}
