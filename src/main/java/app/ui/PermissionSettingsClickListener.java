/*
 * Handles a dialog button click by opening a settings screen, either through the account service
 * or through PermissionSettingsHelper with the callback. Which path runs depends only on the flag
 * fixed at construction, and the dialog and button index are ignored.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import sbh.AccountService;

/**
 * 设置按钮点击事件监听器
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final boolean reuseSupported;
    public final Context context;
    public final SettingsOpenCallback callback;
    
    public PermissionSettingsClickListener(boolean reuseSupported, Context context, SettingsOpenCallback callback) {
        this.reuseSupported = reuseSupported;
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When the flag is true the callback is not used; it is handed on only in the other
        // branch.
        if (reuseSupported) {
            ToolsLog.debug("reuse support open setting activity");
            AccountService.PROVIDER.get().openSettingActivity(context);
        } else {
            ToolsLog.debug("reuse not support open setting activity");
            PermissionSettingsHelper.openSettings(context, callback);
        }
    }
}
