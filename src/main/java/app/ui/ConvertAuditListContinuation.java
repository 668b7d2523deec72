/*
 * Suspension state for the view model's convertAuditListResult. It stores the response body being
 * processed in L$0, the resumed value in result and the resume point in label. When resumed, it
 * records the value and calls back into the view model with itself, wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel;
import com.ss.android.ugc.aweme.network.model.GetAuditListResponseBody;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel", f = "AuditRequestListViewModel.kt", l = {156, 161}, m = "convertAuditListResult")
public final class ConvertAuditListContinuation extends ContinuationImpl {
        // Response body kept across a suspension so the resumed call can go on processing it.
        public GetAuditListResponseBody L$0;
        public Object result;
        public int label;
        public final AuditRequestListViewModel this$0;

        public ConvertAuditListContinuation(AuditRequestListViewModel auditRequestListViewModel, Continuation<? super ConvertAuditListContinuation> continuation) {
            super((Continuation) continuation);
            this.this$0 = auditRequestListViewModel;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            Object convertResult;
            TraceLogger.begin("AuditRequestListViewModel@a39e.convertAuditListResult$1");
            this.result = obj;
            // Sets the highest bit of label before re-entering, while leaving the lower bits
            // untouched, so the view model method receives this continuation together with its
            // stored result and label.
            this.label |= Integer.MIN_VALUE;
            // Null is passed as the first argument; the call returns either the final value or a
            // suspension marker, and that is passed straight up to the caller.
            convertResult = this.this$0.convertAuditListResult(null, this);
            TraceLogger.end("AuditRequestListViewModel@a39e.convertAuditListResult$1");
            return convertResult;
        }
    }
