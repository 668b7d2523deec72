/*
 * Suspend lambda that asks the given component's container view model to load more with a
 * PERSONALIZED_CHANGED NearbyEvent. invoke uses create to build a fresh instance bound to the same
 * component and runs its invokeSuspend once with Unit. The body has no suspension point, so it
 * returns Unit at once, between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.nearby.component.NearbyFeedNonPersonalizedComponent;
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

import coroutines.ContinuationImplBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.nearby.component.NearbyFeedNonPersonalizedComponent$requestForPersonalizedStatusChanged$1", f = "NearbyFeedNonPersonalizedComponent.kt", l = {}, m = "invokeSuspend")
public final class PersonalizedStatusChangedCoroutine extends SuspendLambdaBase implements Function2 {
    public final NearbyFeedNonPersonalizedComponent component;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImplBase) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyFeedNonPersonalizedComponent@9124.requestForPersonalizedStatusChanged$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failure carried in the resumed value is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        ((NearbyContainerViewModel) this.component.containerViewModel.getValue()).loadMore(new NearbyEvent(NearbyEventType.PERSONALIZED_CHANGED));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NearbyFeedNonPersonalizedComponent@9124.requestForPersonalizedStatusChanged$1");
        return unit;
    }

    public PersonalizedStatusChangedCoroutine(NearbyFeedNonPersonalizedComponent nearbyFeedNonPersonalizedComponent, SuspendContinuation<? super PersonalizedStatusChangedCoroutine> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (SuspendContinuation) continuation);
        this.component = nearbyFeedNonPersonalizedComponent;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Copies only the component; the supplied continuation replaces the current one.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PersonalizedStatusChangedCoroutine(this.component, (SuspendContinuation) continuation);
    }
}
