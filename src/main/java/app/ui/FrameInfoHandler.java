/*
 * Reacts to frame info callbacks of type 4143 by posting a task to the audio effect controller's
 * handler, but only when the controller's current filter is non-null and passes
 * FilterIntensity.isValid. All other callbacks are ignored.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import android.os.Handler;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

public final class FrameInfoHandler implements FrameInfoListener {
    public final  AudioEffectController editor;

    public FrameInfoHandler(AudioEffectController editor) {
        this.editor = editor;
    }

    @Override
    public final void onFrameInfo(int type, int flag, float arg, String data) {
        if (type == 4143 &&
                editor.currentFilter != null &&
                FilterIntensity.isValid(editor.currentFilter)) {
            // The handler is made the first time it is needed and kept on the controller for later
            // events.
            if (editor.handler == null) {
                editor.handler = new SafeHandler(editor.handlerCallback);
            }
            Handler h = editor.handler;
            if (h != null) {
                h.post(new ARunnableS100S0100000_15(editor, 130));
            }
        }
    }

}
