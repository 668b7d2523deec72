/*
 * Logs a cancel click when a dialog is cancelled. It writes click_position=cancel into the
 * caller's params map in place, overwriting any earlier value, and passes that map with the extra
 * params to ContactActionHelper.logEvent.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Map;

public final class CancelLogListener implements DialogInterface.OnCancelListener {
    public final Map<String, String> extraParams;
    public final Map<String, String> params;

    public CancelLogListener(Map<String, String> map, Map<String, String> map2) {
        this.params = map;
        this.extraParams = map2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.params.put("click_position", "cancel");
        ContactActionHelper.logEvent(this.params, this.extraParams);
    }
}
