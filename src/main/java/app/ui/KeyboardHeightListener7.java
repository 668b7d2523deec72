/*
 * Reacts to keyboard height reports for a prompt scene, resizing the given layout through the
 * scene and saving the height in a persistent key-value repo.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.keva.Keva;

public final class KeyboardHeightListener7 implements KeyboardHeightObserver {
    public final CreationPromptScene owner;
    public final ConstraintLayout viewLayout;

    public KeyboardHeightListener7(CreationPromptScene creationPromptScene, ConstraintLayout constraintLayout) {
        this.owner = creationPromptScene;
        this.viewLayout = constraintLayout;
    }

    @Override
    public final void onKeyboardHeightChanged(int i, boolean z) {
        // Reports with the flag false are ignored, so the layout keeps its last height and the
        // stored value is not overwritten.
        if (z) {
            this.owner.applyKeyboardHeight(i, this.viewLayout);
            Keva.getRepo("STUDIO_KEYBOARD_HEIGHT_HELPER").storeInt("HEIGHT", i);
        }
    }
}
