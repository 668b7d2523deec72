/*
 * Error handler for the invitee-status update of an invite letter fragment. It logs the throwable
 * between trace markers, then dismisses the fragment's parent dialog when that parent is a
 * LiveDialogFragment that is currently showing.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.legacy.SubscribeInviteLetterFragment;

public final class InviteeStatusErrorConsumer<T> implements Consumer2 {
    public final SubscribeInviteLetterFragment this$0;

    public InviteeStatusErrorConsumer(SubscribeInviteLetterFragment subscribeInviteLetterFragment) {
        this.this$0 = subscribeInviteLetterFragment;
    }

    @Override
    public final void accept(Object o) {
        TraceApi.begin("SubscribeInviteLetterFragment@4f4f.updateInviteeStatusAndClose$dispose$2");
        Logger20.log((Throwable) o);
        // The instanceof test also rules out a null parent, and the isShowing check avoids
        // dismissing a dialog that is not on screen.
        if ((this.this$0.getParentFragment() instanceof LiveDialogFragment) && ((LiveDialogFragment) this.this$0.getParentFragment()).isShowing()) {
            ((DialogFragment) this.this$0.getParentFragment()).dismiss();
        }
        TraceApi.end("SubscribeInviteLetterFragment@4f4f.updateInviteeStatusAndClose$dispose$2");
    }
}
