/*
 * Bridges frame delivery to an AudioBufferHandler: each onFrame call passes its buffer, length,
 * time, extra int and pts unchanged to the handler's five-argument invoke, which boxes the
 * primitives.
 */
package app.ui;

import java.nio.Buffer;

public final class AudioBufferCallbackAdapter implements FrameListener3 {
    public final FiveArgCallback callback;

    public AudioBufferCallbackAdapter(AudioBufferHandler audioBufferHandler) {
        this.callback = audioBufferHandler;
    }

    @Override
    public final void onFrame(Buffer buffer, int length, int time, int i2, long pts) {
        callback.invoke(buffer, length, time, i2, pts);
    }
}
