/*
 * Completion callback that finishes the scanner fragment's hosting activity on completion; if the
 * fragment has no activity at that moment, nothing happens.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraScannerFragment;

public final class CloseScannerAction implements CompletionCallback {
    public final GamePhoneCameraScannerFragment fragment;

    public CloseScannerAction(GamePhoneCameraScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
