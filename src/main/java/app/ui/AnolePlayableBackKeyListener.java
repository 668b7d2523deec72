/*
 * Key listener attached to a playable component that handles only the back key. It delegates to
 * PlayableLifecycle and returns that answer as whether the key was consumed.
 */
package app.ui;

import android.view.KeyEvent;

public final class AnolePlayableBackKeyListener implements FlexibleKeyDownListener {
    public final AnolePlayableComponent host;

    public AnolePlayableBackKeyListener(AnolePlayableComponent anolePlayableComponent) {
        this.host = anolePlayableComponent;
    }

    @Override
    public final boolean interceptAllKeys() {
        // Returning false leaves other keys free for other listeners.
        return false;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i == 4) {
            return PlayableLifecycle.onBackPressed(this.host);
        }
        // Any other key is reported as not consumed, so it passes on to other handlers.
        return false;
    }
}
