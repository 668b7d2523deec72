/*
 * Runs one byte buffer through a KryptonApp's remote delegate, wrapped in a named trace section.
 * The constructor accepts only a FunctionConsumer, so a Kotlin Function1 becomes the callback
 * handed to runBuffer. When LIZLLL is set the task does nothing, and a null delegate is logged
 * instead of run. Throwables that ExceptionFilter deems ignorable are swallowed; any other is
 * rethrown to the caller.
 */
package app.ui;

import com.zenlafen.canvas.KryptonApp;

import java.util.function.Consumer;

public final class KryptonRunTask implements Runnable {
    public final KryptonApp app;
    public final byte[] buffer;
    public final Consumer consumer;

    public KryptonRunTask(KryptonApp app, byte[] buffer, FunctionConsumer consumer) {
        this.app = app;
        this.buffer = buffer;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        TraceSection.begin("KryptonApp@446f.runBuffer$1");

        try {
            KryptonApp current = this.app;
            if (!current.LIZLLL) {
                RemoteDelegate delegate = current.LJIIL;
                if (delegate == null) {
                    KryptonLogger.logError("KryptonApp", "runBuffer failed: remote delegate is null");
                } else {
                    delegate.runBuffer(this.buffer, this.consumer);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceSection.end("KryptonApp@446f.runBuffer$1");
    }
}
