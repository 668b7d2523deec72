/*
 * A flow task that closes the host activity it was built with when run; its prepare call does
 * nothing.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class FinishActivityTask implements FlowTask {
    public final FragmentActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
    }

    @Override
    public final void prepare() {
    }

    public FinishActivityTask(FragmentActivity hostActivity) {
        this.activity = hostActivity;
    }
}
