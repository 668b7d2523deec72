/*
 * When invoked with an AnimationDispatcher, registers one item for each entry of the carousel
 * state's dataList. The count, an OrderSubmitCallback4 built over the same list, and a
 * RecommendEffectItemContent wrapped in a ComposableLambda2 are passed to items. Every captured
 * value (the carousel state, a float, the size, selection and set holders, and both callbacks) is
 * forwarded unchanged to that content object. The item content therefore reads the same list that
 * the count was taken from.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adds one lazy item per recommended effect.
 */
public final class RecommendEffectGridRenderer extends LambdaBase implements Function1 {
    public final CarouselUIState $effectItems;
    public final float $gridSize;
    public final MutableValueHolder<Size> $this_apply;
    public final EffectVisibility $onScroll;
    public final Function2<String, Integer, Unit> $onScrollStateChanged;
    public final ThreeArgCallback<Integer, Boolean, String, Unit> $selectedItem;
    public final MutableValueHolder<Boolean> $selectedThumbnailUrl;
    public final MutableValueHolder<Set<Integer>> $selectedTitle;
    public final MutableValueHolder<Set<Integer>> $this_run;

    /**
     * Parameters are stored in declared order under the existing field names: density lands in
     * $gridSize and containerSize in $this_apply, and later code reads them by those field names.
     */
    public RecommendEffectGridRenderer(CarouselUIState carouselUIState, float density, MutableValueHolder<Size> containerSize, EffectVisibility effectVisibility, Function2<? super String, ? super Integer, Unit> function2, ThreeArgCallback<? super Integer, ? super Boolean, ? super String, Unit> threeArgCallback, MutableValueHolder<Boolean> mutableValueHolder, MutableValueHolder<Set<Integer>> mutableValueHolder2, MutableValueHolder<Set<Integer>> mutableValueHolder3) {
        super(1);
        this.$effectItems = carouselUIState;
        this.$gridSize = density;
        this.$this_apply = containerSize;
        this.$onScroll = effectVisibility;
        // These casts only narrow the wildcard generic types; generics are erased, so no runtime
        // check takes place here.
        this.$onScrollStateChanged = (Function2<String, Integer, Unit>) function2;
        this.$selectedItem = (ThreeArgCallback<Integer, Boolean, String, Unit>) threeArgCallback;
        this.$selectedThumbnailUrl = mutableValueHolder;
        this.$selectedTitle = mutableValueHolder2;
        this.$this_run = mutableValueHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationDispatcher animationDispatcher = (AnimationDispatcher) obj;
        CarouselUIState carouselUIState = this.$effectItems;
        // dataList is read again on every invoke, so the item count follows the list as it stands
        // at that moment.
        List<RecommendEffectItem> list = carouselUIState.dataList;
        float f = this.$gridSize;
        MutableValueHolder<Size> mutableValueHolder = this.$this_apply;
        EffectVisibility effectVisibility = this.$onScroll;
        Function2<String, Integer, Unit> function2 = this.$onScrollStateChanged;
        ThreeArgCallback<Integer, Boolean, String, Unit> threeArgCallback = this.$selectedItem;
        MutableValueHolder<Boolean> mutableValueHolder2 = this.$selectedThumbnailUrl;
        MutableValueHolder<Set<Integer>> mutableValueHolder3 = this.$selectedTitle;
        MutableValueHolder<Set<Integer>> mutableValueHolder4 = this.$this_run;
        // The size is taken once per invoke; an empty dataList registers zero items.
        int size = list.size();
        OrderSubmitCallback4 orderSubmitCallback4 = new OrderSubmitCallback4(list, 134);
        RecommendEffectItemContent recommendEffectItemContent = new RecommendEffectItemContent(list, f, carouselUIState, mutableValueHolder, effectVisibility, function2, threeArgCallback, mutableValueHolder2, mutableValueHolder3, mutableValueHolder4);
        // The second argument to items is null, and the content lambda gets the given integer and
        // true exactly as written.
        animationDispatcher.items(size, null, orderSubmitCallback4, new ComposableLambda2(-1091073711, recommendEffectItemContent, true));
        return Unit.INSTANCE;
    }
}
