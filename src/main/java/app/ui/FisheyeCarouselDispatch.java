/*
 * On each run, checks listState and calls reset on the LongPressTimer when the list reports idle,
 * and otherwise does nothing. create makes a fresh instance over the same timer and list state for
 * the supplied completion. invoke runs that instance immediately with Unit as its result.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

// Resets the timer when the list state reports idle.
@_0myo(
        c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$FisheyeCarousel$5$1$1",
        f = "FishEyeCarousel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FisheyeCarouselDispatch extends _0mlP implements Function2 {

    // Despite the field name, reset is the only method this class uses on it.
    public final LongPressTimer callback;
    public final ScrollState10 listState;

    public FisheyeCarouselDispatch(
            LongPressTimer callback,
            ScrollState10 listState,
            _03KS<? super FisheyeCarouselDispatch> continuation
    ) {
        super(2, (_03KS) continuation);
        this.callback = callback;
        this.listState = listState;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new FisheyeCarouselDispatch(callback, listState, (_03KS) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("FishEyeCarouselKt@275.FisheyeCarousel$5$1$1");
        _07td.LJFF();
        // A failed resume result is rethrown before the idle check, so the timer is left
        // untouched.
        ResultUtils.throwOnFailure(result);

        // If idle -> reset the timer
        if (listState.isIdle()) {
            // Runs synchronously inside invokeSuspend, and repeated idle runs reset the timer each
            // time.
            callback.reset();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel$5$1$1");
        return unit;
    }
}
