/*
 * Runnable that checks, inside a trace section, whether the shared contacts reference holds a
 * list. If the reference is still null, it reports a DM_BLOCKED error and posts true to the view
 * model's contactsUnavailable LiveData. A Throwable from the check is swallowed when
 * ExceptionFilter allows it; otherwise it is rethrown after the trace context is left.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.share.SystemShareActivity;

import java.util.List;

public final class InitDataTask extends TracedRunnable {

    public final ObjectRef<List<IMContact>> contactsState;
    public final SystemShareActivity activity;

    public InitDataTask(ObjectRef<List<IMContact>> contactsState, SystemShareActivity shareActivity) {
        this.contactsState = contactsState;
        this.activity = shareActivity;
    }


    @Override
    public final void run() {
        TraceSection.begin("SystemShareActivity@a089.initData$2");
        // leave() runs only when tryEnter succeeded, on both the normal path and the exception
        // path, so every enter is paired with exactly one leave.
        boolean traceEntered = TraceContext.tryEnter(bpeaTraceContext);
        try {
            try {

                List list = this.contactsState.element;
                if (list == null) {
                    ShareErrorReporter.INSTANCE.reportError(ExitButtonType.DM_BLOCKED);
                    // postValue delivers the value on the main thread, so this works even when the
                    // task runs on a background thread.
                    this.activity.getShareViewModel().contactsUnavailable.postValue(true);
                }
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            // The trace section is left open when an exception escapes.
            if (traceEntered) {
                TraceContext.leave();
            }
            throw th;
        }
        if (traceEntered) {
            TraceContext.leave();
        }
        TraceSection.end("SystemShareActivity@a089.initData$2");
    }
}
