/*
 * Runnable that renders at most one frame per run: it pops the newest frame from a shared stack
 * and passes it to the sink.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.Stack;

public final class RenderTask implements Runnable {

    public final GLRenderVideoSink sink;
    public final Stack<VideoFrame> frames;

    @Override
    public void run() {
        TraceLogger.begin("GLRenderVideoSink$RenderTask@103e.run");
        try {
            VideoFrame frame = null;
            // Locking the shared stack keeps pushes and pops from racing, and since it is LIFO,
            // older frames stay behind.
            synchronized (this.frames) {
                if (!this.frames.isEmpty()) {
                    frame = this.frames.pop();
                }
            }
            if (frame != null) {
                this.sink.renderFrame(frame);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("GLRenderVideoSink$RenderTask@103e.run");
    }

    public RenderTask(Stack<VideoFrame> stack, GLRenderVideoSinkImpl videoSink) {
        this.frames = stack;
        this.sink = videoSink;
    }
}
