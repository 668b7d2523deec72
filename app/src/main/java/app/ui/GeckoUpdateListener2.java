/*
 * Callback invoked with a failure reason code, channel name and cause.
 */
package app.ui;

public interface GeckoUpdateListener2 {
    void onUpdateFailed(int failReason, String channel, Throwable throwable);
}
