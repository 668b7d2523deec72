/*
 * Dialog key listener that acts when the back key is released. It dismisses the mix page fragment
 * and, if the host activity is a CommonMixPageActivity, finishes that activity with no closing
 * animation.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageActivity;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageFragment;

public final class CommonMixPageKeyListener implements DialogInterface.OnKeyListener {
    public final CommonMixPageFragment fragment;

    public CommonMixPageKeyListener(CommonMixPageFragment commonMixPageFragment) {
        this.fragment = commonMixPageFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the press itself and every
        // other key return false and get default handling.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        // dismissAllowingStateLoss still dismisses after the fragment's state has been saved.
        this.fragment.dismissAllowingStateLoss();
        Activity activity = this.fragment.getActivity();
        if (activity instanceof CommonMixPageActivity) {
            activity.finish();
            try {
                DialogHelper6.finishActivity(activity);
            } catch (Throwable th) {
            }
            activity.overridePendingTransition(0, 0);
        }
        // Returning true marks the back release as consumed, even when no activity was finished.
        return true;
    }
}
