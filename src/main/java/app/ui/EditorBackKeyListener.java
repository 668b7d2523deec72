/*
 * Consumes the back key for the volume fragment by firing the audio model's blankClickHandler with
 * "click_blank".
 */
package app.ui;

import android.view.KeyEvent;

public final class EditorBackKeyListener implements KeyEventListener {
    public final VolumeFragment host;

    public EditorBackKeyListener(VolumeFragment volumeFragment) {
        this.host = volumeFragment;
    }

    @Override // X.KeyEventListener
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning false reports every other key as not
        // handled.
        if (i != 4) {
            return false;
        }
        ((VolumeAudioModel) this.host.getAudioModel()).blankClickHandler.invoke("click_blank");
        return true;
    }
}
