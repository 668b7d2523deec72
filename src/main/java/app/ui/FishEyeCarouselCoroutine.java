/*
 * Coroutine body that passes one carousel item's url and urlModel, together with an image holder,
 * to a three-argument callback, then finishes with Unit. create copies the captured callback, item
 * and holder into a fresh instance bound to a new continuation. invoke builds such an instance and
 * runs it at once with Unit. The body has no suspension point, so each run completes in one step
 * inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$CarouselFactory$1$2$1", f = "FishEyeCarousel.kt", l = {}, m = "invokeSuspend")
public final class FishEyeCarouselCoroutine extends SuspendLambda implements Function2 {
    public final ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit> callback;
    public final HasId item;
    public final ColumnScopeHolder<ImageHierarchy> holder;


    public FishEyeCarouselCoroutine(ThreeArgCallback<? super String, ? super UrlModel, ? super ColumnScopeHolder<ImageHierarchy>, Unit> callback, HasId item, ColumnScopeHolder<ImageHierarchy> holder, Continuation<? super FishEyeCarouselCoroutine> continuation) {
        // Arity 2 matches the Function2 invoke signature of a value plus a continuation.
        super(2, (Continuation) continuation);
        this.callback = (ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>) (ThreeArgCallback) callback;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FishEyeCarouselCoroutine(this.callback, this.item, this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // create ignores the value argument, so each call runs a new instance built from the same
        // captured fields.
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FishEyeCarouselKt@275.CarouselFactory$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result, before the callback is
        // reached.
        ResultUtils.throwOnFailure(result);
        ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit> callback = this.callback;
        HasId item1;
        HasId urlModel2 = item1 = this.item;
        // The item must be a UriItem; any other HasId fails the cast with ClassCastException.
        callback.invoke(((UriItem) item1).url, ((UriItem) urlModel2).urlModel, this.holder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FishEyeCarouselKt@275.CarouselFactory$1$2$1");
        return unit;
    }
}
