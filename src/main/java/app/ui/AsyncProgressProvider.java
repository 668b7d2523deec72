/*
 * Extends PlayerBase2 so that starting and stopping sample-play progress is not run inline: each
 * override hands a runnable, together with the stored Handler, to ViewUtils5.postRunnable. The
 * static run methods invoke the base-class implementations, each bracketed by TraceLogger begin
 * and end calls with matching labels. The private bridge methods exist because a static method
 * cannot use super, so they give the static helpers a path to the PlayerBase2 behaviour.
 */
package app.ui;

import lambdas.SamplePlayIntervalRunnable;
import lambdas.SamplePlayRunnable;

import android.os.Handler;

public final class AsyncProgressProvider extends PlayerBase2 {
    public final Handler handler;

    public AsyncProgressProvider(PlayerDelegate4 delegate, AsyncSimPlayer2 player,
                                 PlaybackSpeed speed, Handler handler) {
        super(delegate, player, speed);
        this.handler = handler;
    }

    /**
     * Runs the base start logic for the given provider, which must not be null because it is
     * dereferenced.
     */
    public static void runStartSamplePlayProgress(AsyncProgressProvider provider) {
        TraceLogger.begin("TTAsyncVideoInfoProvider@b112.startSamplePlayProgress$1L");
        provider.superStartSamplePlayProgress();
        TraceLogger.end("TTAsyncVideoInfoProvider@b112.startSamplePlayProgress$1L");
    }

    public static void runStartSamplePlayProgressAt(AsyncProgressProvider provider, int interval) {
        TraceLogger.begin("TTAsyncVideoInfoProvider@b112.startSamplePlayProgress$2L");
        provider.superStartSamplePlayProgressAt(interval);
        TraceLogger.end("TTAsyncVideoInfoProvider@b112.startSamplePlayProgress$2L");
    }

    public static void runStopSamplePlayProgress(AsyncProgressProvider provider) {
        TraceLogger.begin("TTAsyncVideoInfoProvider@b112.stopSamplePlayProgress$1L");
        provider.superStopSamplePlayProgress();
        TraceLogger.end("TTAsyncVideoInfoProvider@b112.stopSamplePlayProgress$1L");
    }

    @Override
    public final void startSamplePlayProgress() {
        // Start and stop differ only in the final argument passed to SamplePlayRunnable (150 here,
        // 149 below).
        ViewUtils5.postRunnable(this.handler, new SamplePlayRunnable(this, 150));
    }

    @Override
    public final void stopSamplePlayProgress() {
        ViewUtils5.postRunnable(this.handler, new SamplePlayRunnable(this, 149));
    }

    @Override
    public final void startSamplePlayProgressAt(int interval) {
        ViewUtils5.postRunnable(this.handler, new SamplePlayIntervalRunnable(interval, this, 14));
    }

    private void superStartSamplePlayProgress() {
        super.startSamplePlayProgress();
    }

    private void superStartSamplePlayProgressAt(int interval) {
        super.startSamplePlayProgressAt(interval);
    }

    private void superStopSamplePlayProgress() {
        super.stopSamplePlayProgress();
    }
}
