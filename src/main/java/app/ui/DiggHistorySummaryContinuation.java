/*
 * Holds the suspended state of a repository's getDiggHistorySummary call. On resumption it stores
 * the delivered result, flags label, and calls the method again on the same
 * VibeFeedEntranceRepositoryImpl. The trace tag is opened before the call and closed after it, and
 * the method's return value is passed back unchanged.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "VibeFeedSummaryRepository.kt", l = 41, m = "getDiggHistorySummary", c = "com.ss.android.ugc.aweme.vibefeed.feed.repository.VibeFeedSummaryRepository$operator$1")
public final class DiggHistorySummaryContinuation extends _03Yr {
    public Object result;
    public int label;
    public final VibeFeedEntranceRepositoryImpl repository;

    public DiggHistorySummaryContinuation(VibeFeedEntranceRepositoryImpl vibeFeedEntranceRepositoryImpl, _03KS<? super DiggHistorySummaryContinuation> continuation) {
        super(continuation);
        this.repository = vibeFeedEntranceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VibeFeedSummaryRepository@d28a.operator$1$getDiggHistorySummary$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention that lets the suspend
        // function recognise its own continuation being resumed.
        this.label |= Integer.MIN_VALUE;
        // All thirteen data arguments are null, false or zero; this object fills the continuation
        // slot.
        Object diggHistorySummary = this.repository.getDiggHistorySummary(null, null, null, false, false, 0, 0, null, false, null, 0, 0, false, this);
        TraceLogger.end("VibeFeedSummaryRepository@d28a.operator$1$getDiggHistorySummary$1");
        return diggHistorySummary;
    }
}
