/*
 * Continuation state for fetchBusinessActionBarData on a BusinessChatActionBarVM; every resumption
 * saves the result, marks label and calls that method again with this object, returning what it
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM",
        f = "BusinessChatActionBarVM.kt",
        l = {119},
        m = "fetchBusinessActionBarData"
)
public final class BusinessActionBarFetchDataContinuation extends _03Yr {
    // Fixed at construction; it is the only target this continuation calls.
    public final BusinessChatActionBarVM viewModel;
    public int label;
    public Object result;

    public BusinessActionBarFetchDataContinuation(final BusinessChatActionBarVM vm, final _03KS<? super BusinessActionBarFetchDataContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BusinessChatActionBarVM@a852.fetchBusinessActionBarData$1");
        this.result = result;
        // Only bit 31 changes; for example, 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        final Object fetchBusinessActionBarData = this.viewModel.fetchBusinessActionBarData(this);
        TraceLogger.end("BusinessChatActionBarVM@a852.fetchBusinessActionBarData$1");
        return fetchBusinessActionBarData;
    }
}
