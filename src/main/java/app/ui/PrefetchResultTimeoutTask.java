/*
 * Timer task that ends a native prefetch wait. It cancels the prefetch entry, fails the completion
 * block with code -9999 and "call jsb timeout", and logs a jsb_time_out fail event. Errors that
 * ExceptionFilter accepts are swallowed, and others are rethrown after the trace has ended.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PrefetchResultTimeoutTask extends BaseTask {
    public final CompletionBlock<PrefetchResultModel> block;
    public final String prefetchKey;
    public final String apiPath;
    public final PopupRequestContext prefetchEntry;

    public PrefetchResultTimeoutTask(PopupRequestContext prefetchEntry, CompletionBlock<PrefetchResultModel> completionBlock, String str, String str2) {
        this.prefetchEntry = prefetchEntry;
        this.block = completionBlock;
        this.prefetchKey = str;
        this.apiPath = str2;
    }

    @Override
    public void run() {
        try {
            TraceLogger.begin("GetNativePrefetchResultMethod@6a9b.handle$1$1");
            boolean traced = TraceHelper.beginTrace(bpeaTraceContext);
            try {
                try {
                    this.prefetchEntry.cancel();
                    BridgeCallbacks.onFailure(this.block, -9999, "call jsb timeout", null, 4);
                    BridgeEventReporter.reportEvent("bridge_called", "fail", this.prefetchKey, this.apiPath, null, "jsb_time_out", null, null, null, null, 976);
                } catch (Throwable error) {
                    // Only errors the filter rejects leave the inner block; swallowed ones let run
                    // finish normally.
                    if (!ExceptionFilter.shouldSwallow(error)) {
                        throw error;
                    }
                }
            } catch (Throwable error) {
                // Ending the trace here balances beginTrace on the error path, because the
                // endTrace below is skipped when throwing; TraceLogger.end is not reached on that
                // path.
                if (traced) {
                    TraceHelper.endTrace();
                }
                throw error;
            }
            if (traced) {
                TraceHelper.endTrace();
            }
            TraceLogger.end("GetNativePrefetchResultMethod@6a9b.handle$1$1");
        } catch (Throwable error) {
            // rethrow passes the throwable on unchanged, checked or not.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
