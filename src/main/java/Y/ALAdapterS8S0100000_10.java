/*
 * Tells a shared view helper when an emoji panel is shown or hidden, driven by the animation's
 * start and end. Type 0 holds an EmojiPanelView directly in first. Types 1 and 2 hold a dialog
 * fragment, and its emoji panel is looked up each time a callback runs.
 */
package Y;

import app.ui.EmojiPanelView;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.im.sdk.editshare.sendto.EditShareKeyboardDialogFragment;

public class ALAdapterS8S0100000_10 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;
    public Object first;

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start work runs only for type 1, which reports the fragment's panel as shown; every
        // other type gets the adapter's empty default.
        if (1 - this.type != 0) {
            super.onAnimationStart(animator);
        } else {
            onAnimationStart$0(this, animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Type 2 reports the fragment's panel as hidden when the animation ends. Type 1 has no end
        // work, so a type 1 listener only ever signals that the panel was shown.
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 2:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    public ALAdapterS8S0100000_10(Object obj, int i) {
        super();
        this.type = i;
        this.first = obj;
    }

    public static final void onAnimationEnd$0(ALAdapterS8S0100000_10 aLAdapterS8S0100000_10, Animator animator) {
        ViewUtils.onPanelHidden((EmojiPanelView) aLAdapterS8S0100000_10.first);
    }

    public static final void onAnimationEnd$1(ALAdapterS8S0100000_10 aLAdapterS8S0100000_10, Animator animator) {
        ViewUtils.onPanelHidden(((EditShareKeyboardDialogFragment) aLAdapterS8S0100000_10.first).getEmojiPanel());
    }

    public static final void onAnimationStart$0(ALAdapterS8S0100000_10 aLAdapterS8S0100000_10, Animator animator) {
        ViewUtils.onPanelShown(((EditShareKeyboardDialogFragment) aLAdapterS8S0100000_10.first).getEmojiPanel());
    }
}
