/*
 * Runs one of two disposal actions chosen by kind. Kind 0 releases the launcher stored in a
 * ValueHolder target. Kind 1 dismisses a HostDialog target, releases it through DialogUtils4 and
 * then runs its cleanupTask. Other kinds do nothing.
 */
package app.ui;

import android.app.Dialog;

import X._0nNS;

public class DisposableAdapter implements _0nNS {
    public final int kind;
    public Object target;

    public DisposableAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void disposeLauncher(DisposableAdapter disposer) {
        ActivityLauncher2 launcher = ((ValueHolder) disposer.target).value;
        // A null launcher means dispose ran before the holder was filled, so the call throws
        // rather than skipping.
        if (launcher != null) {
            launcher.release();
            return;
        }

        throw new IllegalStateException("Launcher has not been initialized");
    }

    public static final void disposeDialog(DisposableAdapter disposer) {
        Dialog dialog = (HostDialog) disposer.target;
        dialog.dismiss();
        DialogUtils4.release(dialog);
        ((HostDialog) disposer.target).cleanupTask.execute();
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        if (i == 0) {
            disposeLauncher(this);
        } else if (i == 1) {
            disposeDialog(this);
        }
    }
}
