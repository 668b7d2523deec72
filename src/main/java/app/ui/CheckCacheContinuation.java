/*
 * Resumption state for the suspending checkCache call on CoverResultCache. invokeSuspend stores
 * the resumed value, marks label and re-enters checkCache with this object, wrapped in TraceLogger
 * begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskDeduplicationManager", f = "TaskDeduplicationManager.kt", l = {153}, m = "checkCache")
public final class CheckCacheContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public final CoverResultCache this$0;

    public CheckCacheContinuation(CoverResultCache coverResultCache, Continuation<? super CheckCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = coverResultCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskDeduplicationManager@cfac.checkCache$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for flagging a
        // continuation that is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object checkCache = this.this$0.checkCache(null, null, this);
        TraceLogger.end("TaskDeduplicationManager@cfac.checkCache$1");
        return checkCache;
    }
}
