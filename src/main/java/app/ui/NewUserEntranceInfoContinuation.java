/*
 * Suspension state for NewUserEntranceDataSource.fetchEntranceInfo, keeping the result holder and
 * the resumed value between steps. On resumption it stores the value, sets the sign bit of label
 * and calls fetchEntranceInfo again with itself, inside trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.changeregion.sdk.data.source.NewUserEntranceDataSource", f = "NewUserEntranceDataSource.kt", l = 28, m = "getEntranceInfo")
public final class NewUserEntranceInfoContinuation extends ContinuationImpl2 {
    public EntranceInfoResult savedHolder;
    public Object savedResult;
    public int label;
    public final NewUserEntranceDataSource source;

    public NewUserEntranceInfoContinuation(NewUserEntranceDataSource newUserEntranceDataSource, Continuation<? super NewUserEntranceInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.source = newUserEntranceDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NewUserEntranceDataSource@9002.getEntranceInfo$1");
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.source.fetchEntranceInfo(this);
        // A throwing call leaves the end marker unwritten.
        TraceLogger.end("NewUserEntranceDataSource@9002.getEntranceInfo$1");
        return result;
    }
}
