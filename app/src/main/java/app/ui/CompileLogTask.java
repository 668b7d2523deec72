/*
 * Stateless Callable that writes one error-level log line saying text compilation has finished,
 * wrapped in begin and end trace markers.
 */
package app.ui;

import android.util.Log;

import java.util.concurrent.Callable;

public final class CompileLogTask<V> implements Callable {
    public static final CompileLogTask INSTANCE = new CompileLogTask<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TraceLogger.begin("StickerInfoInit@7b1a.startCompile$1");
        // Log.e returns the number of bytes written, and that count is boxed and returned as the
        // result of the call.
        Integer result = Log.e("change_avatar_mode", "text compile finish");
        TraceLogger.end("StickerInfoInit@7b1a.startCompile$1");
        return result;
    }
}
