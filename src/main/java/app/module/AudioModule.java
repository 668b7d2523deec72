/*
 * Abstract audio module that adds engine startup, module and effect loading, and a status listener
 * to ModuleBase's empty lifecycle hooks.
 */
package app.module;

import app.ui.AudioStatusListener;

import com.zenlafen.canvas.KryptonApp;

public abstract class AudioModule extends ModuleBase {

    public abstract String engineType();
    public abstract boolean startAudioEngine(KryptonApp kryptonApp);
    public abstract boolean loadAudioModule();
    public abstract boolean loadAudioEffectModule(String effectType);
    public abstract void setStatusListener(AudioStatusListener listener);

    /**
     * Static, so callers can read this fixed key without an instance.
     */
    public static String moduleName() {
        return "audio";
    }
}
