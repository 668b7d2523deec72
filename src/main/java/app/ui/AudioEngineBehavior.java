/*
 * Behavior that maps the "x-audio-ng" tag to a LynxAudioEngineView.
 */
package app.ui;

import com.bytedance.lynx.media.LynxAudioEngineView;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import app.lynx.s;

public final class AudioEngineBehavior extends BaseBehavior {
    public AudioEngineBehavior() {
        // The three booleans are passed straight to BaseBehavior.
        super("x-audio-ng", false, true, false);
    }

    @Override
    public final LynxUI createLynxUI(s lynxContext, Object obj) {
        return new LynxAudioEngineView(lynxContext, obj);
    }
}
