/*
 * Relays keyboard show and hide callbacks to the NowKeyboardFragment keyboard view model, logging
 * each shown height and caching it in KeyboardPrefs.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment;

public final class KeyboardHeightListener6 implements AnimationCallbackAlt {
    public final NowKeyboardFragment fragment;

    public KeyboardHeightListener6(NowKeyboardFragment nowKeyboardFragment) {
        this.fragment = nowKeyboardFragment;
    }

    @Override
    public void onKeyboardHidden() {
        // Hiding reports height 0 with the visible flag false.
        this.fragment.getKeyboardViewModel().updateKeyboardHeight(0, false);
    }

    @Override
    public void onKeyboardShown(int height) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("keyboardFakePopupWindow show keyboard height->");
        newBuilder.append(height);
        CommentLogger2.info("NowKeyboardFragment", StringBuilderUtils.build(newBuilder));
        // The in-memory height changes on any new value, yet only heights above 100 reach the
        // repo; e.g. 80 is cached only, 300 is also stored, and a repeated height skips both
        // steps.
        if (height != KeyboardPrefs.keyboardHeight) {
            KeyboardPrefs.keyboardHeight = height;
            // Only plausible heights are persisted
            if (height > 100) {
                KeyboardPrefs.getRepo().storeInt("keyboard_height_portrait", height);
            }
        }
        // The view model is told of every shown height, changed or not.
        this.fragment.getKeyboardViewModel().updateKeyboardHeight(height, true);
    }

    @Override
    public void onOffset(int offset) {
    }
}
