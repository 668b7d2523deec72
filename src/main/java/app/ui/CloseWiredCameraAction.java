/*
 * Completion callback for the wired camera fragment. When the host activity and its support
 * fragment manager exist, it calls LJLLILLLL on that manager. It then logs an info line with the
 * fragment's left icon state.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraWiredFragment;

public final class CloseWiredCameraAction implements CompletionCallback {
    public final GamePhoneCameraWiredFragment fragment;

    public CloseWiredCameraAction(GamePhoneCameraWiredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        HostActivity activity = this.fragment.getActivity();
        if (activity != null) {
            HostActivity activity2 = activity;
            FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.LJLLILLLL();
            }
        }
        // The log runs even without an activity, giving "touch left icon, " followed by the
        // state's string form.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("touch left icon, ");
        newBuilder.append(this.fragment.leftIconState);
        AppLogger.info("GamePhoneCameraWiredFragment", StringBuilderUtils.build(newBuilder));
    }
}
