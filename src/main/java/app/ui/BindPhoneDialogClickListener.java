/*
 * Positive-button handler for the bind-phone dialog: it closes the dialog, then logs a phone-bind
 * page-show event tagged with the page source given at construction.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.HashMap;

public final class BindPhoneDialogClickListener implements DialogInterface.OnClickListener {
    public final String pageSource;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        sendPageShow(this.pageSource);
    }

    public BindPhoneDialogClickListener(String str, BindPhoneDialogListener bindPhoneDialogListener) {
        this.pageSource = str;
    }

    private void sendPageShow(String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("bind_page_source", str);
        // The event carries one bind_page_source parameter, and channel globals are attached
        // before sending.
        EventBuilder createEvent = EventFactory.createEvent("livesdk_phone_bind_page_show");
        createEvent.putAllParams(hashMap);
        createEvent.setChannelGlobals();
        createEvent.send();
    }
}
