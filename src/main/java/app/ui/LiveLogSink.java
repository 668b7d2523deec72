/*
 * Routes info and error log lines to Logger26 under the fixed tag "live-stream-sdk".
 */
package app.ui;

public final class LiveLogSink implements LogOutput {
    @Override
    public final void i(String msg) { Logger26.info("live-stream-sdk", msg); }
    @Override
    public final void e(String msg, Throwable throwable) { Logger26.error("live-stream-sdk", msg, throwable); }
}
