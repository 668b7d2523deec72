/*
 * Connects a created speech engine to a SpeechRecognizer session: the session is stored, becomes
 * the engine's listener, is optionally reset, and the engine-init end time is stamped.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;

public final class EngineBinder {
    public final SpeechRecognizer session;
    public final boolean resetOnAttach;

    public final void attachEngine(SpeechEngine speechEngine) {
        this.session.speechEngine = speechEngine;
        speechEngine.setListener(this.session);
        if (this.resetOnAttach) {
            this.session.onReset();
        }
        // Stamped last, so the recorded init time includes listener setup and any reset.
        this.session.getTracker().engineInit.endMillis = System.currentTimeMillis();
    }

    public EngineBinder(SpeechRecognizer session, boolean resetOnAttach) {
        this.session = session;
        this.resetOnAttach = resetOnAttach;
    }
}
