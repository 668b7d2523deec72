/*
 * Global popup task, registered under "global_save_info" with fixed priority 400, that shows the
 * save-login-info dialog for a host activity. createRequest passes the host as both request
 * arguments, and showPopup prepares DialogFlag2 state, builds the dialog, records it as shown,
 * reports a show under "91" and returns the dialog.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@PopupKey("global_save_info")
public final class GlobalSaveInfoPopup extends GlobalPopupTaskBase {
    public final HostActivity host;
    public final Function0<Unit> onConfirm;
    public final int priority;
    public final String tag;

    public GlobalSaveInfoPopup(HostActivity c, String str, Function0<Unit> function0) {
        this.host = c;
        this.tag = str;
        this.onConfirm = function0;
        this.priority = 400;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final PopupRequest createRequest() {
        HostActivity c = this.host;
        return new PopupRequest(c, c, null);
    }

    @Override
    public final Object showPopup(PopupRequest rd) {
        DialogFlag2.INSTANCE.getClass();
        DialogFlag2.prepare();
        // The count handed to the dialog is the stored "key_show_count" plus one, so a missing key
        // gives 1 and a stored 2 gives 3.
        DialogHolder5 dialogHolder = DialogFlag2.createDialog(DialogFlag2.getPreferences().getInt("key_show_count", 0) + 1, this.host, this.tag, this.onConfirm);
        DialogFlag2.onShown();
        SheetTracker.trackShow(dialogHolder, "91");
        return dialogHolder.getDialog();
    }
}
