package app.ui;

/**
 * Finishes the held activity when run; prepare does nothing.
 */
public final class FinishActivityTask implements FlowTask {
    public final HostActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
    }

    @Override
    public final void prepare() {
    }

    public FinishActivityTask(HostActivity hostActivity) {
        this.activity = hostActivity;
    }
}
