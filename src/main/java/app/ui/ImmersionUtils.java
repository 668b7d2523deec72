/*
 * Helpers for system-bar immersion on sheet fragments: a version and settings gate, a drawable
 * lookup that returns null instead of throwing, and applyImmersion, which routes a boolean to the
 * TuxImmersionBar of the hosting dialog or else of the activity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseSheetFragment;

public final class ImmersionUtils {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isE2eEnabled() {
        // Below API level 35 the result is false whatever the settings; from 35 on it passes the
        // key and true to SettingsManager.LIZLLL().LIZ.
        if (Build.VERSION.SDK_INT < 35) {
            return false;
        }
        return SettingsManager.LIZLLL().LIZ("pdp_e2e_setting", true);
    }

    public static Drawable getDrawableSafely(int i, Context context) {
        try {
            return context.getDrawable(i);
        } catch (Exception unused) {
            return null;
        }
    }

    public static final void applyImmersion(ECBaseSheetFragment eCBaseSheetFragment, boolean z) {
        Activity activity = eCBaseSheetFragment.getActivity();
        // Does nothing unless the fragment is added and its activity is neither finishing nor
        // destroyed.
        if (eCBaseSheetFragment.isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Fragment parentFragment = eCBaseSheetFragment.getParentFragment();
            Dialog dialog = null;
            if (parentFragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) parentFragment;
                if (dialogFragment != null) {
                    dialog = dialogFragment.getDialog();
                }
            }
            // A parent DialogFragment with a dialog gets the dialog's bar; otherwise the
            // activity's bar is used, and either way z goes to LIZIZ.LJIIJ before LIZLLL is
            // called.
            if (dialog != null) {
                TuxImmersionBar dialogBar = ImmersionBarManager.getDialogBar(eCBaseSheetFragment.requireActivity(), dialog);
                dialogBar.LIZIZ.LJIIJ(z);
                dialogBar.LIZLLL();
                return;
            }
            TuxImmersionBar activityBar = ImmersionBarManager.getActivityBar(eCBaseSheetFragment.requireActivity());
            activityBar.LIZIZ.LJIIJ(z);
            activityBar.LIZLLL();
        }
    }
}
