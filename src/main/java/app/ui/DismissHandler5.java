/*
 * Handles dialog dismissal in one of two ways chosen by kind: it resets an offline-mode sheet's
 * state, or it invokes a plain callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetComponent;
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM;

import kotlin.jvm.functions.Function0;

public class DismissHandler5 implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object target;

    public DismissHandler5(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: onDismissResetSheet((DismissHandler5) this, dialog); break;
            case 1: onDismissInvoke((DismissHandler5) this, dialog); break;
            default: break;
        }
    }

    /**
     * Marks the sheet as no longer showing, sets the dismissed flag and clears the selected item,
     * then drops the component's dialog reference. After that, later code sees no open dialog to
     * reuse.
     */
    public static final void onDismissResetSheet(DismissHandler5 h, DialogInterface dialog) {
        ((OfflineModeSheetComponent) h.target).getOfflineModeManagerVM().setSheetShowing(false);
        OfflineModeManagerVM vm = ((OfflineModeSheetComponent) h.target).getOfflineModeManagerVM();
        vm.dismissed = true;
        vm.setSelectedItem(null);
        ((OfflineModeSheetComponent) h.target).dialog = null;
    }

    public static final void onDismissInvoke(DismissHandler5 h, DialogInterface dialog) {
        ((Function0) h.target).invoke();
    }
}
