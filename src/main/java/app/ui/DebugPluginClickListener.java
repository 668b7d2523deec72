/*
 * Dialog click listener that reacts the same way to every button. It enables a debug service
 * implementation by its class name, shows a toast, and then asks the debug service to kill and
 * restart the app.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ss.android.ugc.aweme.debug.IDebugOptService;

public final class DebugPluginClickListener implements DialogInterface.OnClickListener {
    public final IDebugOptService debugService;
    public final Activity activity;

    public DebugPluginClickListener(Activity activity, IDebugOptService iDebugOptService) {
        this.debugService = iDebugOptService;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.debugService.enableSpi("com.ss.android.ugc.aweme.offline.tako.debug.service.TakoDebugServiceImpl");
        // A duration of 0 is Toast.LENGTH_SHORT; the toast is shown before the restart request.
        ViewUtils5.showToast(Toast.makeText(this.activity, "Plug in success!", 0));
        this.debugService.killAndRestart();
    }
}
