/*
 * Suspension state for the view model's onLoadMore. It stores the page request in L$0 so it
 * survives a suspension, together with the resumed value in result and the resume point in label.
 * On resume it records the value, marks label and calls onLoadMore again with itself, inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel", f = "AuditRequestListViewModel.kt", l = {130, 140}, m = "onLoadMore")
public final class OnLoadMoreContinuation extends ContinuationImpl {
        public PageRequest L$0;
        public Object result;
        public int label;
        public final AuditRequestListViewModel this$0;

        public OnLoadMoreContinuation(AuditRequestListViewModel auditRequestListViewModel, Continuation<? super OnLoadMoreContinuation> continuation) {
            super((Continuation) continuation);
            this.this$0 = auditRequestListViewModel;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            Object onLoadMore;
            TraceLogger.begin("AuditRequestListViewModel@a39e.onLoadMore$1");
            this.result = obj;
            // Setting the highest bit keeps the stored resume point in the lower bits, which the
            // re-entered method reads from this continuation.
            this.label |= Integer.MIN_VALUE;
            // 0L is passed as the first argument; the return value, a result or a suspension
            // marker, goes back to the caller unchanged.
            onLoadMore = this.this$0.onLoadMore(0L, this);
            TraceLogger.end("AuditRequestListViewModel@a39e.onLoadMore$1");
            return onLoadMore;
        }
    }
