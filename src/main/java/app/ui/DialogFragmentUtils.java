/*
 * Shows a live dialog fragment through the given fragment manager and tag only when it is not
 * already showing, so a visible dialog is not shown a second time.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.LiveDialogFragment;

public final class DialogFragmentUtils {
    public static final void showIfNotShowing(LiveDialogFragment liveDialogFragment, FragmentManager fragmentManager, String str) {
        if (!liveDialogFragment.isShowing()) {
            liveDialogFragment.show(fragmentManager, str);
        }
    }
}
