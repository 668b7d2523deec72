/*
 * Times the gap between successive checkElapsed calls on a video sink and, once armed, queues a
 * delay report when the gap exceeds 500 ms. cancelCheck clears paused and removes the pending
 * checkTask from the sink's handler. Both methods are synchronized on the instance.
 */
package app.ui;

import Y.ArgRunnable;
import Y.ReportRunnable;

public final class DelayMonitor {
    public final VideoSinkWrapper outer;
    public final String name;
    public long lastTime;
    public long currentTime;
    public boolean armed;
    public ArgRunnable checkTask;
    public boolean paused;

    public DelayMonitor(VideoSinkWrapper enclosing, String tag) {
        this.outer = enclosing;
        this.name = tag;
    }

    public final synchronized void checkElapsed() {
        if (!armed) {
            return;
        }

        currentTime = System.currentTimeMillis();
        // For example, lastTime 1000 and currentTime 1700 give a delay of 700, which is reported;
        // a gap of exactly 500 is not.
        long delay = currentTime - lastTime;
        // 两次渲染间隔超过500ms时上报
        if (delay > 500L) {
            InteractHandler interactHandler = outer.config.interactHandler;
            long now = System.currentTimeMillis();
            if (!interactHandler.interactCfg.isDelayReportDisabled()) {
                InteractThreadUtils.postToHandler(new ReportRunnable((int) delay, now, interactHandler, name, 4));
            }
        }

        this.lastTime = this.currentTime;
    }

    public final synchronized void cancelCheck() {
        this.paused = false;
        if (this.outer.config.handler != null) {
            this.outer.config.handler.removeCallbacks(this.checkTask);
        }
    }
}
