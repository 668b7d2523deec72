/*
 * Deferred call that inserts a standard level on a wrapper's pusher when run, bracketed by
 * MethodTracer enter and exit calls.
 */
package app.ui;

public final class InsertLevelTask implements Runnable {
    public final LivePusher2 wrapper;
    public final int level;
    public final int scale;
    public final int channel;
    public final int quality;

    public InsertLevelTask(LivePusher2 wrapper, int level, int scale, int channel, int quality) {
        this.wrapper = wrapper;
        this.level = level;
        this.scale = scale;
        this.channel = channel;
        this.quality = quality;
    }

    @Override
    public void run() {
        LivePusher2 target = this.wrapper;
        MethodTracer.enter("VeLivePusherWrapper@9eaa.insertStandardLevel$1L");
        // The pusher is read when the task runs, not when it is built, so a pusher cleared before
        // then makes the run a no-op apart from tracing.
        if (target.pusher != null) {
            target.pusher.insertStandardLevel(this.level, this.scale, this.channel, this.quality);
        }
        MethodTracer.exit("VeLivePusherWrapper@9eaa.insertStandardLevel$1L");
    }
}
