package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Delivers an already computed destination list to a callback, with no suspension point.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.share.linkshare.OpenShareAdapter$getShareDestinations$1$4",
        fileName = "OpenShareAdapter.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class OpenShareAdapterDestinationsCoroutine extends SuspendLambda
        implements Function2 {

    public final Function2<List<? extends ShareDestination>, Exception, Unit> callback;
    public final List<ShareDestination> destinations;

    /**
     * @param destinations The computed list of share destinations
     * @param completion The continuation to resume with the result of this coroutine
     * @param callback The function that receives the destinations list
     */
    public OpenShareAdapterDestinationsCoroutine(List destinations,
                                                  Continuation completion,
                                                  Function2 callback) {
        // The constructor takes destinations, completion, callback in that order, unlike the field
        // order. create must keep the same order.
        super(2, completion);
        this.callback = callback;
        this.destinations = destinations;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpenShareAdapterDestinationsCoroutine(destinations,
                completion,
                callback);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((OpenShareAdapterDestinationsCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A terminal resumption point of a coroutine.
     * Invokes the captured callback with the captured destinations list and a null error.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OpenShareAdapter@5a6b.getShareDestinations$1$4");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        // The null second argument means no exception is reported. The list is passed as captured,
        // without a copy.
        callback.invoke(destinations, null);

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("OpenShareAdapter@5a6b.getShareDestinations$1$4");

        return unitResult;
    }
}
