/*
 * Wraps AudioRecordController2.isPlaying() as a function with no arguments, so callers can read
 * the playing state whenever they need it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import app.ui.AudioRecordController2;

// Function reference to AudioRecordController2#isPlaying(), exposed as a Function0.
public final class PlayingQuery extends FunctionReferenceBase implements Function0 {
    public PlayingQuery(AudioRecordController2 receiver) {
        super(0, receiver, AudioRecordController2.class, "isPlaying", "isPlaying()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The result is boxed because Function0.invoke returns Object.
        return Boolean.valueOf(((AudioRecordController2) this.receiver).isPlaying());
    }
}
