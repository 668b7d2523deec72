/*
 * Passes a fetch result back to a MiniGameFragment on its activity's UI thread. A true result
 * posts a FragmentFlagRunnable that carries the stored flag. A false result posts a
 * FragmentActionRunnable with code 116, and a cancellation posts one with code 115. If the
 * fragment has no current activity, nothing is posted and the result is lost.
 */
package app.ui;

import app.lambda.FragmentActionRunnable;
import app.lambda.FragmentFlagRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public final class MiniGameFragmentCallback implements FetchCallback3 {
    public final MiniGameFragment fragment;
    public final boolean flag;

    public MiniGameFragmentCallback(MiniGameFragment miniGameFragment, boolean z) {
        this.fragment = miniGameFragment;
        this.flag = z;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            Activity currentActivity = this.fragment.getCurrentActivity();
            if (currentActivity != null) {
                // runOnUiThread runs the task at once when called on the UI thread and posts it
                // otherwise.
                currentActivity.runOnUiThread(new FragmentFlagRunnable(this.fragment, this.flag, 7));
                return;
            }
            return;
        }
        Activity currentActivity2 = this.fragment.getCurrentActivity();
        if (currentActivity2 != null) {
            currentActivity2.runOnUiThread(new FragmentActionRunnable(this.fragment, 116));
        }
    }

    @Override
    public final void onCancel() {
        Activity currentActivity = this.fragment.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new FragmentActionRunnable(this.fragment, 115));
        }
    }
}
