/*
 * Loads preferences on a background thread by calling PreferenceLoader.load inside TraceLogger
 * markers. Exceptions that ExceptionFilter ignores are swallowed.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

public final class PrefsLoadThread extends BPEAThread {

    public final PreferenceLoader loader;

    public PrefsLoadThread(PreferenceLoader loader, String name) {
        super(name);
        this.loader = loader;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SharedPreferencesImpl@ab.startLoadFromDisk$3");
        // Captured up front so the finally block ends the context trace only when one was active.
        final boolean traced = TraceHelper2.isTraced(this.getBpeaTraceContext());
        try {
            try {
                loader.load();
            } catch (Throwable t) {
                // An exception that is not ignored escapes after finally runs, and the closing
                // TraceLogger marker is skipped.
                if (!ExceptionFilter.shouldIgnore(t)) {
                    throw t;
                }
            }
        } finally {
            if (traced) {
                TraceHelper2.endTrace();
            }
        }
        TraceLogger.end("SharedPreferencesImpl@ab.startLoadFromDisk$3");
    }
}
