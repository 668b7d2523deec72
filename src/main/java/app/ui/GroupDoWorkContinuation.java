/*
 * Coroutine frame for Group2.doWork. It keeps a deferred value and a group reference across a
 * suspension. On resume it records the delivered value and calls doWork again with this frame, so
 * work continues from the saved point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.applog.priority.original.Group", f = "Group.kt", l = 281, m = "doWork")
public final class GroupDoWorkContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public DeferredValue2 savedLazy;
    public Group2 savedGroup;
    public final Group2 group;

    public GroupDoWorkContinuation(Group2 group2, Continuation<? super GroupDoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.group = group2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Group@252a.doWork$1");
        this.result = obj;
        // The sign bit marks a resumption for doWork. The null and 0L arguments are replaced by
        // this frame's saved state.
        this.label |= Integer.MIN_VALUE;
        obj = this.group.doWork(null, 0L, this);
        TraceLogger.end("Group@252a.doWork$1");
        return obj;
    }
}
