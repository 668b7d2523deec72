/*
 * Resumable call frame for the perform method of the next-available-SKU query. When it is invoked,
 * it saves the incoming result, marks its label and calls perform again on the held
 * JsonSerializer2, passing itself so perform can pick up the state stored in its fields. The call
 * is wrapped in begin and end trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.bytedance.iap.core.query.action.GetNextAvailableSkusAction", f = "GetNextAvailableSkusAction.kt", l = {44}, m = "perform")
public final class GetNextAvailableSkusPerformContinuation extends _03Yr {
    // Slots perform can store across suspension points: a SkuQueryContext and a long.
    public SkuQueryContext L$0;
    public long J$0;
    public Object result;
    public int label;
    public final JsonSerializer2 serializer;

    public GetNextAvailableSkusPerformContinuation(JsonSerializer2 JsonSerializer2, _03KS<? super GetNextAvailableSkusPerformContinuation> continuation) {
        super((_03KS) continuation);
        // The receiver used each time the frame resumes.
        this.serializer = JsonSerializer2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetNextAvailableSkusAction@7131.perform$1");
        this.result = obj;
        // Sets the top bit and keeps the lower 31 bits; for example, label 1 becomes -2147483647
        // (0x80000001).
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and the frame itself is the second, and whatever perform
        // returns is passed back unchanged; if it throws, the end trace call below is skipped,
        // because there is no finally block.
        Object performed = this.serializer.perform(null, this);
        TraceLogger.end("GetNextAvailableSkusAction@7131.perform$1");
        return performed;
    }
}
