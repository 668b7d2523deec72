/*
 * Keeps the state of ContactAvatarPreloader.flushBatch between resumptions: fields L$0 to L$3 hold
 * its locals across suspensions, result holds the last resume value, and label tracks the step
 * reached.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.api.IIMPreloadService;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMUserPreloader", f = "IMUserPreloader.kt", l = {149, 102}, m = "flushBatch")
public final class FlushBatchContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public IIMPreloadService L$2;
    public FetchCallback L$3;
    public Object result;
    public int label;
    public final ContactAvatarPreloader this$0;

    public FlushBatchContinuation(ContactAvatarPreloader contactAvatarPreloader, _03KS<? super FlushBatchContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = contactAvatarPreloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserPreloader@15f4.flushBatch$1");
        this.result = obj;
        // result is stored and the top bit of label set before flushBatch is re-entered, since
        // flushBatch receives this object and reads its state from it.
        this.label |= Integer.MIN_VALUE;
        Object flushBatch = this.this$0.flushBatch(this);
        TraceLogger.end("IMUserPreloader@15f4.flushBatch$1");
        return flushBatch;
    }
}
