/*
 * Dialog key listener that launches CampusFlowDialogCoroutine on the fragment's lifecycle scope
 * when the back key is released and consumes that event. Every other key or action returns false
 * and is left to the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment;

import X._0nC6;

public final class CampusFlowKeyListener implements DialogInterface.OnKeyListener {

    public final CampusFlowFragment fragment;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Matching only ACTION_UP means one press launches a single coroutine, on release; the
        // down event still returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        _0nC6.LIZLLL(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CampusFlowDialogCoroutine(fragment, null), 3);
        return true;
    }

    public CampusFlowKeyListener(CampusFlowFragment fragment) {
        this.fragment = fragment;
    }
}
