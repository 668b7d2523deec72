/*
 * Reads the integer in indexState and passes it, boxed, to onPageSelected each time the body runs.
 * create rebuilds the instance with the same callback and holder for a new completion. invoke
 * chains create and invokeSuspend, so the callback fires synchronously during invoke. The index is
 * read at run time, so the callback sees the holder's value at that moment, not the value at
 * construction.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

// Reads the current index and forwards it to the page-selected callback.
@_0myo(
        c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$FisheyeCarousel$5$4$1",
        f = "FishEyeCarousel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FisheyeCarouselPageSelect
        extends _0mlP
        implements Function2 {

    public final Function1<Integer, Unit> onPageSelected;
    // Read through CarouselContent.readIntState rather than through getValue directly.
    public final ValueHolder2<Integer> indexState;

    public FisheyeCarouselPageSelect(
            Function1<? super Integer, Unit> onPageSelected,
            ValueHolder2<Integer> indexState,
            _03KS<? super FisheyeCarouselPageSelect> continuation
    ) {
        super(2, (_03KS) continuation);
        this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
        this.indexState = indexState;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new FisheyeCarouselPageSelect(onPageSelected, indexState, (_03KS) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("FishEyeCarouselKt@275.FisheyeCarousel$5$4$1");

        _07td.LJFF();
        // Must run before the read: a failed result skips both the read and the callback.
        ResultUtils.throwOnFailure(result);

        int selectedPage = CarouselContent.readIntState(indexState);
        // Example: a holder at 4 delivers 4. The same value is delivered again on a later run,
        // because nothing here compares it with the previous index.
        onPageSelected.invoke(BoxingUtils.boxInt(selectedPage));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel$5$4$1");
        return unit;
    }
}
