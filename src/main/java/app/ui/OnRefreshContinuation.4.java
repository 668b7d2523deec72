/*
 * Suspension state for the view model's onRefresh. It keeps the page request in L$0, the resumed
 * value in result and the resume point in label. On resume it records the value, marks label and
 * calls onRefresh again with itself, bracketed by a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel", f = "AuditRequestListViewModel.kt", l = {114, 125}, m = "onRefresh")
public final class OnRefreshContinuation extends ContinuationImpl {
        public PageRequest L$0;
        public Object result;
        public int label;
        public final AuditRequestListViewModel this$0;

        public OnRefreshContinuation(AuditRequestListViewModel auditRequestListViewModel, Continuation<? super OnRefreshContinuation> continuation) {
            super((Continuation) continuation);
            this.this$0 = auditRequestListViewModel;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            Object onRefresh;
            TraceLogger.begin("AuditRequestListViewModel@a39e.onRefresh$1");
            this.result = obj;
            // The highest bit is OR-ed in, so the resume point in the lower bits stays readable by
            // the re-entered onRefresh.
            this.label |= Integer.MIN_VALUE;
            // Whatever onRefresh returns, a final value or a suspension marker, is passed straight
            // back up.
            onRefresh = this.this$0.onRefresh(this);
            TraceLogger.end("AuditRequestListViewModel@a39e.onRefresh$1");
            return onRefresh;
        }
    }
