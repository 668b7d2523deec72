/*
 * Defers showing a phone-bind dialog. It stores the live host action, the host activity and the
 * callback, then hands them to showAcePhoneBindDialog together with the account info passed to
 * show. cancel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostAction;

public final class PhoneBindDialogRequest implements LiveHostAction2 {
    public final LiveHostAction liveHostAction;
    public final HostActivity host;
    public final PhoneBindCallback2 callback;

    public PhoneBindDialogRequest(LiveHostAction action, HostActivity host, PhoneBindCallback2 callback) {
        this.liveHostAction = action;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void show(AceAccountInfo accountInfo) {
        this.liveHostAction.showAcePhoneBindDialog(this.host, accountInfo, this.callback);
    }

    @Override
    public final void cancel() {
    }
}
