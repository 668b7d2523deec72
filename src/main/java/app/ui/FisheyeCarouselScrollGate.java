/*
 * Reports the current index through onIndex only while the list is moving and the item at that
 * index is a non-edge entry. A run exits early, each time with a matching trace end, when
 * listState is idle, when ListUtils17.findItem returns null, or when the item is an EdgeItem.
 * create copies all four captured values into a new instance for each completion. invoke runs that
 * instance straight away with Unit.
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

// While the list state is not idle, looks up the item at the current index; if it
// exists and is not an edge item, delivers the current index via the onIndex callback.
@_0myo(
        c = "com.ss.android.ugc.slideslip.view.compose.FishEyeCarouselKt$FisheyeCarousel$5$6$1",
        f = "FishEyeCarousel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FisheyeCarouselScrollGate extends _0mlP implements Function2 {

    public final ScrollState10 listState;
    public final ItemList7<HasId> itemList;
    public final Function1<Integer, Unit> onIndex;
    // Read twice per run: once to find the item and once more for the value delivered.
    public final ValueHolder2<Integer> indexState;

    public FisheyeCarouselScrollGate(
            ScrollState10 listState,
            ItemList7<? extends HasId> itemList,
            Function1<? super Integer, Unit> onIndex,
            ValueHolder2<Integer> indexState,
            _03KS<? super FisheyeCarouselScrollGate> continuation
    ) {
        super(2, (_03KS) continuation);
        this.listState = listState;
        this.itemList = (ItemList7<HasId>) itemList;
        this.onIndex = (Function1<Integer, Unit>) onIndex;
        this.indexState = indexState;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new FisheyeCarouselScrollGate(listState, itemList, onIndex, indexState, (_03KS) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("FishEyeCarouselKt@275.FisheyeCarousel$5$6$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);

        // Nothing to do while the list state reports idle
        if (listState.isIdle()) {
            // Each of the three exit paths calls TraceLogger.end itself, so any new return path
            // must do the same to keep the trace paired.
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel$5$6$1");
            return unit;
        }

        // Look up the item at the current index
        int currentIndex = CarouselContent.readIntState(indexState);
        // Example: for index 2, if entry 2 is an EdgeItem, or findItem returns null, the run
        // returns without calling onIndex.
        Object item = ListUtils17.findItem(currentIndex, itemList);

        if (item == null || (item instanceof EdgeItem)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel$5$6$1");
            return unit;
        }

        // Deliver final index
        int finalIndex = CarouselContent.readIntState(indexState);
        onIndex.invoke(BoxingUtils.boxInt(finalIndex));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel$5$6$1");
        return unit;
    }
}
