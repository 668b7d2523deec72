/*
 * Sets two Boolean MutableStates to true in one step. invoke builds a new copy from the two
 * captured states through create and runs its invokeSuspend with Unit right away. Both writes
 * therefore happen before invoke returns, and nothing suspends.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


@DebugMetadata(
        c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.ScrollableBarOverlayKt$ScrollableBarOverlay$3$1$1$1$1",
        f = "ScrollableBarOverlay.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScrollableBarOverlayJob extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> firstState;
    public final MutableState<Boolean> secondState;

    public ScrollableBarOverlayJob(MutableState<Boolean> firstState, MutableState<Boolean> secondState, Continuation<? super ScrollableBarOverlayJob> continuation) {
        super(2, (Continuation) continuation);
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failed Result is rethrown; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure($result);
        // firstState is written before secondState, and both are set to true whatever they held
        // before, so repeated runs leave them unchanged.
        firstState.setValue(true);
        secondState.setValue(true);
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$1$1");
        return invoke;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScrollableBarOverlayJob(firstState, secondState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation, since it is cast before create is called.
        return ((ScrollableBarOverlayJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
