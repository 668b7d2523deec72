/*
 * Fetch callback that ignores both success and failure; ResultCallback55 forwards its failures
 * here.
 */
package app.ui;

public final class NoOpFetchListener implements FetchCallback6 {
    @Override
    public final void onSuccess(Object effect, boolean isCache) {
    }

    @Override
    public final void onFail(Integer errorCode, String errorMsg) {
    }
}
