/*
 * Dismisses whichever static ad explanation dialog is currently held in the static field
 * StaticAdExplainDialog.currentDialog.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.StaticAdExplainDialog;

public final class DismissStaticAdDialogAction
implements Dismissable2 {
    @Override
    public final void dismissDialog() {
        DialogFragment fragment = StaticAdExplainDialog.currentDialog;
        fragment.dismiss();
    }
}
