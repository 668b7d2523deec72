/*
 * Implements StringCallback with an onResult that discards the result string.
 */
package app.ui;

public final class IgnoredSendResultCallback implements StringCallback {
    @Override
    public final void onResult(String str) {
    }
}
