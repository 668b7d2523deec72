/*
 * Runs once per invocation: reads an (index, offset) pair from centerState and, when that offset
 * is at or below threshold and active is true, calls callback with the index and the offset field.
 * create copies all five captured values into a fresh instance bound to the given completion.
 * invoke chains create with invokeSuspend, so each run starts from the same captured values. The
 * body never suspends and returns Unit.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


// Reads the current index and offset; if the offset is within the threshold
// and the callback is active, invokes the callback with the index.
@DebugMetadata(
        c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$RememberCarouselCenterCallbackV2$1$1",
        f = "FishEyeCarousel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FishEyeCarouselCenterCallback extends SuspendLambda implements Function2 {

    // Inclusive upper bound: a pair offset of 0.5 with a threshold of 0.5 still fires the
    // callback.
    public final float threshold;
    public final boolean active;
    public final Function2<Integer, Float, Unit> callback;
    public final float offset;
    // Read on each run rather than at construction, so the check uses the pair held at the moment
    // the body runs.
    public final ValueHolder2<Pair<Integer, Float>> centerState;

    public FishEyeCarouselCenterCallback(
            float threshold,
            boolean active,
            Function2<? super Integer, ? super Float, Unit> callback,
            float offset,
            ValueHolder2<Pair<Integer, Float>> centerState,
            Continuation<? super FishEyeCarouselCenterCallback> continuation
    ) {
        super(2, (Continuation) continuation);
        this.threshold = threshold;
        this.active = active;
        this.callback = (Function2<Integer, Float, Unit>) callback;
        this.offset = offset;
        this.centerState = centerState;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FishEyeCarouselCenterCallback(
                threshold,
                active,
                callback,
                offset,
                centerState,
                (Continuation) completion
        );
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((FishEyeCarouselCenterCallback) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Begin and end use the same label to bracket the body; the end call is skipped if
        // throwOnFailure or the callback throws.
        TraceLogger.begin(
                "FishEyeCarouselKt@275.RememberCarouselCenterCallbackV2$1$1"
        );

        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before any state is read, so the callback cannot fire on
        // failure.
        ResultKt.throwOnFailure(result);

        Pair<Integer, Float> centerPair = centerState.getValue();
        int index = ((Number) centerPair.getFirst()).intValue();
        float centerOffset = ((Number) centerPair.getSecond()).floatValue();

        // Example: threshold 10, pair (3, 4.0) and active true calls callback(3, offset); pair (3,
        // 12.0), or active false, skips it.
        if (centerOffset <= threshold && active) {
            // The second argument is the offset field captured at construction, not centerOffset
            // read from the pair.
            callback.invoke(BoxingUtils.boxInt(index), BoxingUtils.boxFloat(offset));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end(
                "FishEyeCarouselKt@275.RememberCarouselCenterCallbackV2$1$1"
        );
        return unit;
    }
}
