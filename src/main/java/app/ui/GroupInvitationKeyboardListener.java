/*
 * Tracks keyboard changes for the group invitation answer input by recording height and visibility
 * on the assem. When the keyboard shows, it saves the height as lastState and posts a
 * KeyboardHeightRunnable to the cancel button. When it hides, it collapses the cancel button to
 * zero height and removes the assem's attach state listener from the confirm button.
 */
package app.ui;

import app.lambda.KeyboardHeightRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInputAnswerAssem;

public final class GroupInvitationKeyboardListener implements KeyboardHeightListener3 {
    public final GroupInvitationInputAnswerAssem assem;

    public GroupInvitationKeyboardListener(GroupInvitationInputAnswerAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onKeyboardHeightChanged(int i, boolean visible) {
        // Height and visibility are recorded on every call, whether the keyboard is showing or
        // hidden.
        assem.keyboardHeight = i;
        assem.isKeyboardVisible = visible;
        // Both branches of the visible case return, so the collapse and listener removal below run
        // only when visible is false.
        if (visible) {
            assem.lastState = i;
            TuxTextView cancel = (TuxTextView) assem.cancelButtonView.getValue();
            if (cancel != null) {
                // Rather than running inline, the runnable is posted to the cancel view along with
                // the height and 0.
                HandlerHook.viewPost(cancel, new KeyboardHeightRunnable(cancel, assem, i, 0));
                return;
            } else {
                return;
            }
        }
        TuxTextView cancel2 = (TuxTextView) assem.cancelButtonView.getValue();
        // When the cancel view is null the collapse is skipped, but the confirm button listener
        // below is still removed.
        if (cancel2 != null) {
            // A height of 0 collapses the button while keeping it in its parent; the view is then
            // invalidated so it redraws.
            ViewGroup.LayoutParams lp = cancel2.getLayoutParams();
            lp.height = 0;
            PlatformCalls.setLayoutParams(cancel2, lp);
            SparkViewUtils.invalidateView(cancel2);
        }
        ((View) assem.confirmButtonView.getValue()).removeOnLayoutChangeListener(assem.attachStateListener);
    }
}
