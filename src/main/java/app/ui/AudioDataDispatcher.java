/*
 * Fans out each audio buffer that the engine delivers to a set of frame listeners. Add and remove
 * calls change only pending lists, under the lock. onData moves those pending changes into
 * activeListeners at the start of each frame. Because activeListeners is changed only inside
 * onData, the listener loop can run outside the lock while other threads register or unregister
 * listeners.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioSink;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioDataDispatcher extends AudioSink {
    public final List<FrameListener3> activeListeners = new ArrayList();
    public final Object lock = new Object();
    public final List<FrameListener3> pendingAdds = new ArrayList();
    public final List<FrameListener3> pendingRemoves = new ArrayList();

    /**
     * Cancels any pending removal of this listener, then stages it unless it is already active or
     * staged. Duplicate adds are therefore ignored, and the listener starts receiving frames at
     * the next onData.
     */
    public final void addListener(FrameListener3 frameListener3) {
        synchronized (this.lock) {
            this.pendingRemoves.remove(frameListener3);
            if (!this.activeListeners.contains(frameListener3) && !this.pendingAdds.contains(frameListener3)) {
                this.pendingAdds.add(frameListener3);
            }
        }
    }

    /**
     * Mirrors addListener: it drops a pending add and stages removal only for an active listener.
     */
    public final void removeListener(FrameListener3 frameListener3) {
        synchronized (this.lock) {
            this.pendingAdds.remove(frameListener3);
            if (this.activeListeners.contains(frameListener3) && !this.pendingRemoves.contains(frameListener3)) {
                this.pendingRemoves.add(frameListener3);
            }
        }
    }

    @Override // com.ss.ttlivestreamer.core.engine.AudioSink
    public final void onData(Buffer buffer, int i, int i2, int i3, long j) {
        synchronized (this.lock) {
            // Adds are applied before removes. A listener cannot be in both lists, because each
            // call removes it from the other list.
            if (!this.pendingAdds.isEmpty()) {
                this.activeListeners.addAll(this.pendingAdds);
                this.pendingAdds.clear();
            }
            if (!this.pendingRemoves.isEmpty()) {
                this.activeListeners.removeAll(this.pendingRemoves);
                this.pendingRemoves.clear();
            }
        }
        Iterator<FrameListener3> it = this.activeListeners.iterator();
        while (it.hasNext()) {
            FrameListener3 next = it.next();
            if (next != null) {
                // Rewinds the buffer before each listener, so each one reads from the start
                // whatever an earlier listener consumed.
                buffer.position(0);
                next.onFrame(buffer, i, i2, i3, j);
            }
        }
    }

    @Override // com.ss.ttlivestreamer.core.engine.AudioSink
    public final void onNoData() {
    }
}
