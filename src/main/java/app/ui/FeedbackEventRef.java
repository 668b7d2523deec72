/*
 * Adapts a FeedbackCellVM as a one-argument function reference to processEvent. An event carrying
 * a context opens feedback with the source "settings_page"; any other event throws
 * NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.FeedbackCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 意见反馈
public final class FeedbackEventRef extends FunctionReferenceBase implements Function1 {
    public FeedbackEventRef(Object o) {
        super(1, o, FeedbackCellVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/FeedbackCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        FeedbackCellEvent event = (FeedbackCellEvent) p1;
        FeedbackCellVM feedbackCellVM = (FeedbackCellVM) this.receiver;
        // Null events fail this check too and throw.
        if (!(event instanceof FeedbackEventContext)) {
            throw new NoWhenBranchException();
        }
        feedbackCellVM.openFeedback(((FeedbackEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
