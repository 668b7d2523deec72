/*
 * Suspension state for ExistingUserEntranceDataSource.fetchEntranceInfo, keeping the result holder
 * and the resumed value between steps. On resumption it records the value, sets the sign bit of
 * label and calls fetchEntranceInfo again with itself, bracketed by trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.changeregion.sdk.data.source.ExistingUserEntranceDataSource", f = "ExistingUserEntranceDataSource.kt", l = 27, m = "getEntranceInfo")
public final class ExistingUserEntranceInfoContinuation extends ContinuationImpl2 {
    public EntranceInfoResult savedHolder;
    public Object savedResult;
    public int label;
    public final ExistingUserEntranceDataSource source;

    public ExistingUserEntranceInfoContinuation(ExistingUserEntranceDataSource existingUserEntranceDataSource, Continuation<? super ExistingUserEntranceInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.source = existingUserEntranceDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExistingUserEntranceDataSource@643a.getEntranceInfo$1");
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.source.fetchEntranceInfo(this);
        // The end marker is written only when fetchEntranceInfo returns, and an exception skips
        // it.
        TraceLogger.end("ExistingUserEntranceDataSource@643a.getEntranceInfo$1");
        return result;
    }
}
