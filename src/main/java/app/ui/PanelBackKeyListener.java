package app.ui;

import android.view.KeyEvent;

public final class PanelBackKeyListener implements KeyEventListener {
    public final StoryEditFilterScene2 scene;

    public PanelBackKeyListener(StoryEditFilterScene2 storyEditFilterScene2) {
        this.scene = storyEditFilterScene2;
    }

    // Consumes the back key (4) and forwards it to the scene
    @Override // editor.KeyEventListener
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            this.scene.handleBackPress();
            return true;
        }
        // Keys other than back are left unconsumed, so whoever dispatches next still receives
        // them.
        return false;
    }
}
