/*
 * Shared stateless cancel listener that clears the static LogoutVM.dialog reference when a dialog
 * is cancelled, so no stale dialog is kept.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.LogoutVM;

public final class LogoutCancelListener implements DialogInterface.OnCancelListener {
    public static final LogoutCancelListener INSTANCE = new LogoutCancelListener();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        LogoutVM.dialog = null;
    }
}
