/*
 * Another response callback that ignores both error and success results.
 */
package app.ui;

public final class EmptyCallbackC implements ResponseCallback {
    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess(String str) {
    }
}
