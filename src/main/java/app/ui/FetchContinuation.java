/*
 * Saved state for a suspended call to NetworkHelper.fetchDispersionResponse, whose fields hold the
 * helper's state between suspensions. When resumed, invokeSuspend stores the incoming result and
 * re-enters the helper with null arguments. It passes itself as the last argument, so the helper
 * reads its state back from these fields.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.network.NetworkHelper", f = "NetworkHelper.kt", l = {52, 80}, m = "requestBR")
public final class FetchContinuation<T> extends SuspendContinuationImpl {
    public TaskScope scope;
    public Object key;
    public DispersionInfo info;
    public Function1 fallback;
    public Function2 block;
    public Object result;
    // Resume point chosen by the helper; invokeSuspend ORs the sign bit into it and leaves the
    // lower bits as they were.
    public int label;
    public final NetworkHelper helper;

    public FetchContinuation(NetworkHelper networkHelper, CoroutineContinuation<? super FetchContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = networkHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("NetworkHelper@106c.requestBR$1");
        this.result = obj;
        // sign bit tells the helper this continuation is resuming
        this.label |= Integer.MIN_VALUE;
        Object fetchDispersionResponse = helper.fetchDispersionResponse(null, null, null, null, null, this);
        TraceSection.end("NetworkHelper@106c.requestBR$1");
        return fetchDispersionResponse;
    }
}
