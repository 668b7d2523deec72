/*
 * Popup task, registered under the key auto_dubbing_consumption_sheet, that builds a sheet with
 * rounded corners hosting a new AutoDubbingConsumptionSheetFragment and shows it through the host
 * activity's support FragmentManager. createPopup returns the sheet even when it could not be
 * shown, and showRootView later casts that returned object to DialogFragment to reach its window.
 * Priority is fixed at 0.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionSheetFragment;

@PopupTaskKey("auto_dubbing_consumption_sheet")
public final class AutoDubbingConsumptionPopupTask extends ScenedStandardPopupTask {
    public final String taskName;
    public final HostActivity activity;
    public final DialogInterface.OnDismissListener dismissListener;

    @Override
    public final void showPopupFailed(int errorCode, String errorMsg) {
        super.showPopupFailed(errorCode, errorMsg);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ExampleGlobalStandardPopupTask: show failed: errorMsg:");
        sb.append(errorMsg);
        StringBuilderUtils.build(sb);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final View showRootView(Object obj, PopupContext popupContext) {
        Window window;
        DialogFragment dialogFragment = (DialogFragment) obj;
        Dialog dialog = dialogFragment.getDialog();
        // Returns null until the fragment's dialog and its window exist, for instance before the
        // sheet has been shown.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return null;
        }
        return window.getDecorView();
    }

    @Override
    public final Object createPopup(PopupContext popupContext) {
        SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
        sheetBuilder.sheet.LLJJJJ = true;
        sheetBuilder.setCornerRadius(16);
        AutoDubbingConsumptionSheetFragment autoDubbingConsumptionSheetFragment = new AutoDubbingConsumptionSheetFragment();
        TuxSheet tuxSheet = sheetBuilder.sheet;
        tuxSheet.LLJILJILJ = autoDubbingConsumptionSheetFragment;
        // The dismiss listener is bound to this task so sheet dismissal reports back to it.
        tuxSheet.LLILL = new DismissListener12(this, 14);
        HostActivity hostActivity = this.activity;
        if (hostActivity != null) {
            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Showing happens inside createPopup, so a null activity or FragmentManager leaves
                // the sheet created but never shown.
                tuxSheet.show(supportFragmentManager, "auto dubbing consumption");
            }
        }
        return tuxSheet;
    }

    public AutoDubbingConsumptionPopupTask(HostActivity hostActivity, DialogInterface.OnDismissListener onDismissListener) {
        // TaskParams are built from the same activity stored in the activity field.
        super(new TaskParams(hostActivity));
        this.activity = hostActivity;
        this.dismissListener = onDismissListener;
        this.taskName = "AutoDubbingConsumptionPopupTask";
    }
}
