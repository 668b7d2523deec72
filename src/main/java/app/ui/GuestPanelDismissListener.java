/*
 * Decides, when a dialog is dismissed, whether to reopen the guest manage panel. onDismiss picks
 * one of two handlers by kind. Each handler reads the cancelled flag of the CancellableSheet in
 * first. Only when that flag is false does it post ShowGuestManagePanelEvent with tag, through the
 * event bus of the requester held by second. The two handlers differ only in casting second to
 * ZoomGuestHandler or to GuestEventHandler.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.api.ShowGuestManagePanelEvent;

/** Reopens the guest manage panel on dismissal unless the sheet was cancelled. */
public class GuestPanelDismissListener implements DialogInterface.OnDismissListener {
    public String tag;
    public Object first;
    public Object second;
    public final int kind;

    public static final void dismissZoomGuest(GuestPanelDismissListener listener, DialogInterface dialog) {
        if (!((CancellableSheet) listener.first).cancelled) {
            ((ZoomGuestHandler) listener.second).requester.eventBus.post(ShowGuestManagePanelEvent.class, listener.tag);
        }
    }

    public static final void dismissGuestEvent(GuestPanelDismissListener listener, DialogInterface dialog) {
        if (!((CancellableSheet) listener.first).cancelled) {
            ((GuestEventHandler) listener.second).requester.eventBus.post(ShowGuestManagePanelEvent.class, listener.tag);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Any kind other than 0 or 1 falls to default, and the dismissal does nothing.
        switch (kind) {
            case 0: dismissZoomGuest((GuestPanelDismissListener) this, dialogInterface); break;
            case 1: dismissGuestEvent((GuestPanelDismissListener) this, dialogInterface); break;
            default: break;
        }
    }

    public GuestPanelDismissListener(Object first, Object second, String tag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
