/*
 * Delivers a resource fetch failure to an NLEResourceCallback by calling onError with the stored
 * error code and message. The three tags run the same body and differ only in the trace section
 * name, which tells which failure path queued the task. A null callback is skipped. Throwables
 * from onError are rethrown unless ExceptionFilter marks them ignorable.
 */
package Y;

import X.ExceptionFilter;
import X.TraceSection;

import com.bytedance.ies.nle.editor_jni.NLEResourceCallback;

public class ARunnableS1S1101000_7 implements Runnable {
    public final int $t;
    public Object l1;
    public int i2;
    public String s0;

    /**
     * Keeps the callback in l1, the code in i2 and the message in s0 without checking them; a null
     * callback is only noticed when the task runs.
     */
    public ARunnableS1S1101000_7(NLEResourceCallback callback, int errorCode, String message, int type) {
        $t = type;
        l1 = callback;
        i2 = errorCode;
        s0 = message;
    }

    public static final void run$0(ARunnableS1S1101000_7 runnable) {
        TraceSection.begin("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$1$onFailure$1");
        try {
            NLEResourceCallback callback = (NLEResourceCallback) runnable.l1;
            // The null check lets a caller queue a failure report even when no one is listening.
            if (callback != null) {
                callback.onError(runnable.i2, runnable.s0);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$1$onFailure$1");
    }

    public static final void run$1(ARunnableS1S1101000_7 runnable) {
        TraceSection.begin("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$2$onFailure$1");
        try {
            NLEResourceCallback callback = (NLEResourceCallback) runnable.l1;
            if (callback != null) {
                callback.onError(runnable.i2, runnable.s0);
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceSection.end("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$2$onFailure$1");
    }

    public static final void run$2(ARunnableS1S1101000_7 runnable) {
        TraceSection.begin("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onFailure$1");
        try {
            NLEResourceCallback callback = (NLEResourceCallback) runnable.l1;
            if (callback != null) {
                callback.onError(runnable.i2, runnable.s0);
            }
        } catch (Throwable th3) {
            if (!ExceptionFilter.isIgnorable(th3)) {
                throw th3;
            }
        }
        TraceSection.end("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onFailure$1");
    }

    @Override
    public final void run() {
        // Tags other than 0, 1 and 2 do nothing, so the callback is never reached.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
