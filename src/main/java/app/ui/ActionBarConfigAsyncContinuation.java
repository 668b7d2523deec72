/*
 * Holds the suspended state of getActionBarConfigAsync so it can resume later. The host reference,
 * the spilled locals and the step counter live in these fields between suspensions. When the
 * coroutine machinery resumes it, invokeSuspend stores the incoming result and re-enters the host
 * method with this object, wrapped in begin and end trace calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending getActionBarConfigAsync in {@link ActionBarServiceImpl}.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarServiceImpl", f = "ActionBarServiceImpl.kt", l = {119,
        126, 135}, m = "getActionBarConfigAsync")
public final class ActionBarConfigAsyncContinuation extends ContinuationImpl {
    public ActionBarConfigAsyncContinuation(ActionBarServiceImpl host, Continuation<? super ActionBarConfigAsyncContinuation> continuation) {
        super((Continuation) continuation);
        this.host = host;
    }

    public final ActionBarServiceImpl host;

    public Object spilledValue;
    public ActionBarConfigSource configSource;
    public Object result;
    public boolean spilledFlag;
    public int label;
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceMethodProxy.begin("ActionBarServiceImpl@3c09.getActionBarConfigAsync$1");
        this.result = result;
        // The sign bit tells the suspend function that this call is a resumption with its own
        // continuation, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.host.getActionBarConfigAsync(null, null, false, this);
        TraceMethodProxy.end("ActionBarServiceImpl@3c09.getActionBarConfigAsync$1");
        return obj;
    }
}
