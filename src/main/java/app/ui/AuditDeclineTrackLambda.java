/*
 * One-argument callback that ignores its argument, logs a "click_audit_decline_pop" event with
 * result "cancel" for the view model's conversation, and returns Unit. The event carries four
 * pairs: entry source, batch flag, request count and result, plus the common tracking parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuditDeclineTrackLambda extends Lambda implements Function1 {
        public final AuditRequestListViewModel viewModel;
        public final boolean isSingle;
        public final int requestCount;

        public AuditDeclineTrackLambda(AuditRequestListViewModel auditRequestListViewModel, boolean z, int i) {
            super(1);
            this.viewModel = auditRequestListViewModel;
            this.isSingle = z;
            this.requestCount = i;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            GroupAnalytics groupAnalytics = GroupAnalytics.INSTANCE;
            String conversationId = this.viewModel.getConversationId();
            Pair[] pairArr = new Pair[4];
            String enterFrom = this.viewModel.getConversationInfo().enterFrom;
            pairArr[0] = new Pair<>("enter_from", enterFrom);
            // The batch flag is the inverse of isSingle, converted to a string by
            // BooleanFlagMapper.
            String isBatch = BooleanFlagMapper.toFlagString(!this.isSingle);
            pairArr[1] = new Pair<>("is_batch", isBatch);
            // A single request always reports "1" whatever requestCount holds; a batch reports the
            // count, so requestCount 5 with isSingle false gives "5".
            String requestNum = this.isSingle ? "1" : String.valueOf(this.requestCount);
            pairArr[2] = new Pair<>("request_num", requestNum);
            pairArr[3] = new Pair<>("result", "cancel");
            // Common parameters from TrackParamsProvider.DEFAULT are passed with the four event
            // pairs on every call.
            groupAnalytics.logEvent("click_audit_decline_pop", conversationId, pairArr, TrackParamsProvider.DEFAULT.getCommonParams());
            return Unit.INSTANCE;
        }
    }
