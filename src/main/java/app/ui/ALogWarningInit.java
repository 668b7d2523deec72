/*
 * Probes at construction whether the ALog library can be called, and reports a warning exception
 * when it cannot.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.ss.android.agilelogger.ALog;

public final class ALogWarningInit extends AbsLogInit {
    public ALogWarningInit() {
        try {
            // The return value is discarded; the call only tests reachability, so any Throwable,
            // including a missing class, lands in the catch and construction still completes.
            ALog.getALogSimpleWriteFuncAddr();
        } catch (Throwable th) {
            ViewUtils5.reportException(new AndroidRuntimeException("Just warning log, No ALog dependency found"));
        }
    }
}
