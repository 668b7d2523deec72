/*
 * Starts the held fragment's postponed enter transition, swallowing only the throwables that
 * InnerExt.isIgnorable accepts.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class PostponedEnterRunnable implements Runnable {

    public final Fragment fragment;

    @Override
    public final void run() {
        try {
            fragment.startPostponedEnterTransition();
        } catch (Throwable th) {
            // Throwables that are not ignorable are rethrown unchanged from run.
            if (!InnerExt.isIgnorable(th)) {
                throw th;
            }
        }
    }

    public PostponedEnterRunnable(Fragment fragment) {
        this.fragment = fragment;
    }
}
