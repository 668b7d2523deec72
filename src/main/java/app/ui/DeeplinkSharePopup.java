/*
 * Wraps an already built Dialog as a global popup task under the key "deeplink_share_popup", with
 * a fixed priority of 1. createRequest passes the host activity as both of the request's first two
 * arguments. showPopup displays the dialog, then runs the onShown callback if one was given, and
 * returns the dialog itself as its result.
 */
package app.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@PopupKey("deeplink_share_popup")
public final class DeeplinkSharePopup extends GlobalPopupTaskBase {
    public final Dialog dialog;
    public final HostActivity popupContext;
    public final Function0<Unit> onShown;
    public final int priority;

    public DeeplinkSharePopup(HostActivity activity, Dialog dialog, Function0<Unit> function0) {
        this.popupContext = activity;
        this.dialog = dialog;
        this.onShown = function0;
        this.priority = 1;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final PopupRequest createRequest() {
        HostActivity activity = this.popupContext;
        return new PopupRequest(activity, activity, null);
    }

    @Override
    public final Object showPopup(PopupRequest popupRequest) {
        ViewUtils.showDialog(this.dialog);
        Function0<Unit> function0 = this.onShown;
        if (function0 != null) {
            function0.invoke();
        }
        return this.dialog;
    }
}
