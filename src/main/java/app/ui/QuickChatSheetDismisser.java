/*
 * Closes the service bio dialog with code 1, then dismisses the sheet tagged "quick_chat_sheet" in
 * the dialog's host activity. The argument is not read, and Unit is returned.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickChatSheetDismisser extends LambdaBase implements Function1 {
    public final PcsServiceBioDialog dialog;

    public QuickChatSheetDismisser(PcsServiceBioDialog pcsServiceBioDialog) {
        super(1);
        this.dialog = pcsServiceBioDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.dialog.close(1);
        ActivityHolder activityHolder = FragmentContextFinder.find(this.dialog);
        // A null at any step from dialog to activity, host activity and fragment manager leaves
        // fragment null, so only the dialog is closed.
        Fragment fragment = null;
        if (activityHolder != null) {
            Activity activity = activityHolder.getActivity();
            if (activity != null) {
                HostActivity hostActivity = HostActivityResolver.resolve(activity);
                if (hostActivity != null) {
                    FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        fragment = supportFragmentManager.findFragmentByTag("quick_chat_sheet");
                    }
                }
            }
        }
        // Only a TuxSheet is dismissed. dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws after the activity has saved its state.
        DialogFragment tuxSheet = fragment instanceof TuxSheet ? (DialogFragment) fragment : null;
        if (tuxSheet != null) {
            tuxSheet.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
