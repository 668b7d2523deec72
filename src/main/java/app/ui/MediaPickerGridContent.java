/*
 * Composable body that renders the media picker grid. When invoked with a composer and change
 * flags, it either skips or builds the grid. Building remembers a scroll-decay object keyed on the
 * drag state and stacks nested-scroll modifiers. It also builds padding and spacing and remembers
 * an item-content function keyed on the view model, sizes, items, click handler and padding. All
 * of these go to LazyListComposable.LazyList with a three-span layout.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPickerGridContent extends LambdaBase implements Function2 {
    public final DragState $gridState;
    public final boolean $isEmpty;
    public final NestedScrollHandler $scrollHandler;
    public final float $spacing;
    public final float $itemGap;
    public final SocialMediaPickerViewModel $viewModel;
    public final int $columnCount;
    public final float $cellWidth;
    public final float $cellHeight;
    public final ItemList<SocMediaResource> $items;
    public final Function2<MediaPickerAction, SocMediaResource, Unit> $onItemClick;
    public final float $cellPadding;

    public MediaPickerGridContent(DragState dragState, boolean z, NestedScrollHandler nestedScrollHandler, float f, float f2, SocialMediaPickerViewModel socialMediaPickerViewModel, int i, float f3, float f4, ItemList itemList, Function2 function2, float f5) {
        super(2);
        this.$gridState = dragState;
        this.$isEmpty = z;
        this.$scrollHandler = nestedScrollHandler;
        // Used as the padding on all four sides of the grid.
        this.$spacing = f;
        // Used as the spacing in both arrangement arguments.
        this.$itemGap = f2;
        this.$viewModel = socialMediaPickerViewModel;
        this.$columnCount = i;
        this.$cellWidth = f3;
        this.$cellHeight = f4;
        this.$items = itemList;
        this.$onItemClick = function2;
        this.$cellPadding = f5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, the whole group is skipped.
        // No remembered value is read or written and no layout is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Group keys keep each remembered slot at the same place across recompositions.
            composer.startReplaceableGroup(5004770);
            boolean zChanged = composer.changed(this.$gridState);
            DragState dragState = this.$gridState;
            Object objRememberedValue = composer.rememberedValue();
            // The decay object is rebuilt when the drag state changed or on the first composition,
            // when the slot is Empty. Otherwise the same LimitedScrollDecay instance is reused.
            if (zChanged || objRememberedValue == ComposerDefaults.Empty) {
                objRememberedValue = new LimitedScrollDecay(dragState);
                composer.updateRememberedValue(objRememberedValue);
            }
            LimitedScrollDecay limitedScrollDecay = (LimitedScrollDecay) objRememberedValue;
            composer.endReplaceableGroup();
            // True when the grid has items. It is passed to LazyList after the first null
            // argument.
            boolean z = !this.$isEmpty;
            ModifierCompanion companion = Modifier.Companion;
            NestedScrollHandler nestedScrollHandler = this.$scrollHandler;
            // The caller's handler comes first only when one was given. Otherwise the chain starts
            // from the empty companion.
            Modifier modifierNestedScroll = nestedScrollHandler != null ? DraggableModifier.nestedScroll(companion, nestedScrollHandler, null) : companion;
            // Nesting order: the optional handler, then the remembered decay, then a remembered
            // scroll state, all wrapped by c.LIZLLL.
            Modifier modifierC = c.LIZLLL(DraggableModifier.nestedScroll(DraggableModifier.nestedScroll(modifierNestedScroll, limitedScrollDecay, null), ScrollStateHolder.rememberScrollState(composer), null));
            float f = this.$spacing;
            PaddingValues paddingValues = new PaddingValues(f, f, f, f);
            DpSpec dpSpec = Arrangement.spacedBy(this.$itemGap);
            DpSpec dpSpec2 = Arrangement.spacedBy(this.$itemGap);
            // Always three spans, whatever $columnCount is. The column count only reaches the
            // content function.
            FixedCountSpans fixedCountSpans = new FixedCountSpans(3);
            DragState dragState2 = this.$gridState;
            SocialMediaPickerViewModel socialMediaPickerViewModel = this.$viewModel;
            int i2 = this.$columnCount;
            float f2 = this.$cellWidth;
            float f3 = this.$cellHeight;
            final ItemList<SocMediaResource> itemList = this.$items;
            final float f4 = this.$cellPadding;
            final Function2<MediaPickerAction, SocMediaResource, Unit> function2 = this.$onItemClick;
            composer.startReplaceableGroup(-1224400529);
            // Uses non-short-circuit | so every changed() call runs on each pass. Any single
            // changed input forces the content function to be rebuilt.
            boolean zChanged2 = composer.changedInstance(socialMediaPickerViewModel) | composer.changed(i2) | composer.changed(f2) | composer.changed(f3) | composer.changed(itemList) | composer.changed(function2) | composer.changed(f4);
            Object objRememberedValue2 = composer.rememberedValue();
            // On the first composition, or after any input changes, a new MediaListContent is
            // stored. Otherwise the remembered one is reused, so the list keeps the same content
            // lambda.
            if (zChanged2 || objRememberedValue2 == ComposerDefaults.Empty) {
                objRememberedValue2 = new MediaListContent(socialMediaPickerViewModel, i2, itemList, f4, f2, f3, function2);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 function1 = (Function1) objRememberedValue2;
            composer.endReplaceableGroup();
            // The same spacing spec is passed for both arrangement arguments, and the remembered
            // function supplies the items.
            LazyListComposable.LazyList(fixedCountSpans, modifierC, dragState2, paddingValues, false, dpSpec, dpSpec2, null, z, null, function1, composer, 1772544, 0, 656);
        }
        return Unit.INSTANCE;
    }
}
