/*
 * One-argument Kotlin function that casts its argument to LinkEventListener and reports the
 * captured stream id and enabled flag through onAudioStateChanged; an argument of any other type
 * throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioStateTask implements Function1 {
    public final String streamId;
    public final boolean enabled;

    public AudioStateTask(String streamId, boolean enabled) {
        this.streamId = streamId;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object listener) {
        ((LinkEventListener) listener).onAudioStateChanged(streamId, enabled);
        return Unit.INSTANCE;
    }
}
