/*
 * Suspend lambda that uses a shared Ref as a first-run flag. The first run only sets ref.value to
 * Unit; every later run with the same ref sets the scroll position's index and offset to 0 and
 * scrolling to false. invoke creates a fresh instance through create and runs invokeSuspend
 * immediately. Nothing suspends, so the result is Unit. TraceLogger begin and end calls wrap the
 * body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

// LaunchedEffect that resets the scroll position after the first run
@CoroutineInfo(c = "com.ss.android.ugc.aweme.social.creation.common.toolbar.ExpandableScrollableToolbarLayoutKt$ExpandableScrollableToolbarLayout2$5$1", f = "ExpandableScrollableToolbarLayout.kt", l = {}, m = "invokeSuspend")
public final class ResetToolbarScrollEffect extends SuspendLambda implements Function2 {

    // Receives the first argument passed to create; invokeSuspend never reads it.
    public Object L$0;
    public final Ref<Unit> ref;
    public final ScrollPosition scrollPosition;

    public ResetToolbarScrollEffect(final Ref<Unit> ref, final ScrollPosition scrollPosition, final Continuation<? super ResetToolbarScrollEffect> continuation) {
        super(2, (Continuation) continuation);
        this.ref = ref;
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final Continuation<Unit> create(final Object L$0, final Continuation<?> continuation) {
        // The new instance shares this ref and scroll position, so the first-run flag persists
        // across runs.
        final ResetToolbarScrollEffect resetToolbarScrollEffect = new ResetToolbarScrollEffect(this.ref, this.scrollPosition, (Continuation) continuation);
        resetToolbarScrollEffect.L$0 = L$0;
        return (Continuation<Unit>) (Continuation) resetToolbarScrollEffect;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ContinuationBase) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout2$5$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        final Ref<Unit> ref = this.ref;
        // A null value means no earlier run has happened with this ref, so the position is left as
        // it is.
        if (ref.value != null) {
            final ScrollPosition scrollPosition = this.scrollPosition;
            // All three fields are reset together, returning the toolbar to its start with no
            // scroll in progress.
            scrollPosition.index = 0;
            scrollPosition.offset = 0;
            scrollPosition.scrolling = false;
        } else {
            ref.value = Unit.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout2$5$1");
        return unit;
    }
}
