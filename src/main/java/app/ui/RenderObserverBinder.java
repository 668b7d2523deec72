/*
 * Defers attaching a render observer to an audio render sink until run is called. It then passes
 * the sink's native handle and the observer to the native setter inside a trace section.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.player.NativeRenderObserver;

public final class RenderObserverBinder implements Runnable {

    public final AudioDeviceModule.AudioRenderSink sink;
    public final AudioDeviceModule.RenderObserver observer;

    @Override
    public final void run() {
        AudioDeviceModule.AudioRenderSink renderSink = this.sink;
        AudioDeviceModule.RenderObserver renderObserver = this.observer;
        TraceLogger.begin("AudioDeviceModule$AudioRenderSink@e2e.setRenderObserver$1L");
        AudioDeviceModule.nativeRenderSetObserver(renderSink.mNativeObj, renderObserver);
        TraceLogger.end("AudioDeviceModule$AudioRenderSink@e2e.setRenderObserver$1L");
    }

    /**
     * The observer is accepted as a NativeRenderObserver and stored as a RenderObserver; nothing
     * is bound until run executes.
     */
    public RenderObserverBinder(AudioDeviceModule.AudioRenderSink sink, NativeRenderObserver observer) {
        this.sink = sink;
        this.observer = observer;
    }
}
