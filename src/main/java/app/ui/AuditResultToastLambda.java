/*
 * One-argument state reducer: takes the current AuditBatchParams and returns a copy carrying the
 * rebuilt list state, the item count, the select-all flag, the selected ids and a one-time
 * AssemEvent that holds a pluralized result toast. All inputs are captured when the lambda is
 * built, so the copy reflects them as they were at that moment.
 */
package app.ui;

import android.content.Context;

import com.bytedance.assem.arch.extensions.AssemEvent;
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuditResultToastLambda extends Lambda implements Function1 {
        public final AuditRequestListViewModel viewModel;
        public final List<AuditRequestItem> items;
        public final boolean enableSelectAll;
        public final List<Long> selectedIds;
        public final Context context;
        public final AuditAction auditAction;
        /**
         * Number of handled requests; it picks the plural form and is also the value formatted
         * into the message.
         */
        public final int handledCount;

        public AuditResultToastLambda(AuditRequestListViewModel auditRequestListViewModel, List<AuditRequestItem> list, boolean z, List<Long> list2, Context context, AuditAction auditAction, int i) {
            super(1);
            this.viewModel = auditRequestListViewModel;
            this.items = list;
            this.enableSelectAll = z;
            this.selectedIds = list2;
            this.context = context;
            this.auditAction = auditAction;
            this.handledCount = i;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            // The plural resource depends on whether auditAction is APPROVE. With count 3,
            // getQuantityString picks the form for 3 and formats 3 into it.
            int count = this.handledCount;
            // The list size passed is items.size(), which can differ from handledCount, because
            // the copy counts every item while the toast reports only those handled.
            return AuditBatchParams.copy$default((AuditBatchParams) obj, this.viewModel.buildListState(this.items), null, this.items.size(), this.enableSelectAll, this.selectedIds,
                    new AssemEvent<>(this.context.getResources().getQuantityString(this.auditAction == AuditAction.APPROVE ? R.plurals.e0 : R.plurals.e1, count, Integer.valueOf(count))), null, 66);
        }
    }
