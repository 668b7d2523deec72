/*
 * Coroutine body for the insert-card bridge call: asks the search ability to build search params
 * from the string request and completes the bridge callback with them. FetchInsertCardMethod
 * constructs and launches it; create and invoke copy the captured ability, request, method and
 * callback into a fresh instance and run invokeSuspend. The body has no suspension point, so a
 * single resume runs it to the end, calling either onSuccess or onFailure on the callback.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.lynx.spark.core.communicate.jsb.EcSearchFetchInsertCardMethod$handle$1", f = "EcSearchFetchInsertCardMethod.kt", l = {}, m = "invokeSuspend")
public final class FetchInsertCardContinuation extends SuspendBlock implements Function2 {

    public final IMixVSearchAbility ability;

    public final Map<String, String> request;

    public final FetchInsertCardMethod method;

    public final CompletionBlock<FetchInsertCardResult> callback;

    // Makes a fresh instance bound to the given continuation and carrying the same captured
    // fields, so each start runs on its own copy.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        FetchInsertCardContinuation fetchInsertCardContinuation = new FetchInsertCardContinuation(this.ability, this.request, this.method, this.callback, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) fetchInsertCardContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point when the block is started as a two-argument function: builds a copy through
        // create and runs its body with Unit as the resume value.
        return ((FetchInsertCardContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchInsertCardContinuation(IMixVSearchAbility ability, Map<String, String> request, FetchInsertCardMethod method, CompletionBlock<FetchInsertCardResult> callback, CoroutineContinuation<? super FetchInsertCardContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.ability = ability;
        this.request = request;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcSearchFetchInsertCardMethod@52be.handle$1");
        CoroutineMarkers.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // A null map from the ability is the only failure path here; it reports code -1 with the
        // message data is empty!.
        Map<String, Object> data = this.ability.buildSearchParams(this.request);
        if (data != null) {
            BridgeSdkContext context = this.method.IBridgeSdkContext;
            // Without an SDK context the container ID is null; the result model is still built
            // through the factory with it, then given the map as its rawData.
            String containerID = context != null ? context.getContainerID() : null;
            FetchInsertCardResult result = (FetchInsertCardResult) ModelFactory.create(FetchInsertCardResult.class, containerID);
            result.setRawData(data);
            BridgeCallbacks.onSuccess(this.callback, result);
        } else {
            BridgeCallbacks.onFailure(this.callback, -1, "data is empty!", null, 4);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcSearchFetchInsertCardMethod@52be.handle$1");
        return unit;
    }
}
