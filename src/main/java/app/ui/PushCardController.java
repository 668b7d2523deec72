/*
 * Manages the push card dialog shown over a hangout fragment, plus the join and poll subscriptions
 * tied to it. clearPushCard dismisses the dialog only when the host fragment is ready. If the host
 * is not ready, or dismissing throws IllegalStateException, pendingDismiss is set and the fragment
 * reference is kept. It then disposes and clears both subscriptions whether or not the dialog went
 * away.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.toplive.cell.multi.MultiGuestTopLivePushCardFragment;
import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragmentV2;

public final class PushCardController {
    public MultiGuestTopLivePushCardFragment pushCardFragment;
    public boolean pendingDismiss;
    public DisposableTask joinDisposable;
    public DisposableResource pollDisposable;
    public final Fragment hostFragment;
    public final String logTag;

    public PushCardController(LiveHangoutFragmentV2 fragment) {
        this.hostFragment = fragment;
        this.logTag = "LiveHangoutFragmentV2";
    }

    public final boolean isHostReady() {
        if (!this.hostFragment.isAdded()) return false;
        // Ready only when the fragment is added and LJLJJI on its child fragment manager returns
        // false.
        return !this.hostFragment.getChildFragmentManager().LJLJJI();
    }

    public final void clearPushCard() {
        Logger26.info(this.logTag, "clearPushCard");
        DialogFragment dialog = this.pushCardFragment;
        if (dialog != null) {
            // Stays pending when the host cannot dismiss now or dismissing fails.
            boolean pending = true;
            if (this.isHostReady()) {
                try {
                    dialog.dismiss();
                    // After a successful dismiss, the pending flag and the dialog reference are
                    // both cleared.
                    this.pendingDismiss = false;
                    this.pushCardFragment = null;
                    pending = false;
                } catch (IllegalStateException exception) {
                    Logger26.error(this.logTag, "dismiss pushCardDialog failed", exception);
                }
            }
            if (pending) {
                this.pendingDismiss = true;
            }
        }
        DisposableTask joinDisposable = this.joinDisposable;
        // A subscription that is already disposed stays in its field and is not set to null.
        if (joinDisposable != null && !joinDisposable.isDisposed()) {
            joinDisposable = this.joinDisposable;
            if (joinDisposable != null) {
                joinDisposable.dispose();
            }
            // Nulling the field after disposing means a repeat call finds nothing to dispose.
            this.joinDisposable = null;
        }
        DisposableResource pollDisposable = this.pollDisposable;
        if (pollDisposable != null) {
            if (!pollDisposable.isDisposed()) {
                pollDisposable = this.pollDisposable;
                if (pollDisposable != null) {
                    pollDisposable.dispose();
                }
                // The poll subscription follows the same rule: it is cleared only after this call
                // disposes it.
                this.pollDisposable = null;
            }
        }
    }
}
