/*
 * Bridges a resource-fetch listener to a ResultSink, logging the outcome and completing the sink
 * with null on both success and failure. The waiter therefore resumes either way, and a failure is
 * never passed on to it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

import kotlin.Unit;

import tasks.ResultSink;

public final class EffectFetchCallback implements FetchResourcesListener {
    public final ResultSink<Unit> continuation;

    @Override
    public final void onSuccess() {
        ToolsLog.info("fetchRequirement onSuccess");
        continuation.onComplete(null);
    }

    public EffectFetchCallback(ResultSink<Unit> proto) {
        this.continuation = proto;
    }

    @Override
    public final void onFailed(Exception exception) {
        ToolsLog.error(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("fetchRequirement fail : ").append(exception)));
        continuation.onComplete(null);
    }
}
