/*
 * Restart lambda for renderMediaGrid. It captures every argument of one call along with its
 * changed and default masks. When invoked with a composer, it calls renderMediaGrid again with the
 * same values.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaPickerGridWrapper extends LambdaBase implements Function2 {
    public final DragState $gridState;
    public final int $columnCount;
    public final ItemList<SocMediaResource> $items;
    public final float $spacing;
    public final float $itemGap;
    public final SocialMediaPickerViewModel $viewModel;
    public final float $cellWidth;
    public final Function2<MediaPickerAction, SocMediaResource, Unit> $onItemClick;
    public final boolean $isEmpty;
    public final NestedScrollHandler $scrollHandler;
    /**
     * Changed mask of the captured call. Bit 1 is added to it before it is passed on.
     */
    public final int $$changed;
    /**
     * Default mask of the captured call, passed on unchanged.
     */
    public final int $$default;

    public MediaPickerGridWrapper(DragState dragState, int i, ItemList<SocMediaResource> itemList, float f, float f2, SocialMediaPickerViewModel socialMediaPickerViewModel, float f3, Function2<? super MediaPickerAction, ? super SocMediaResource, Unit> function2, boolean z, NestedScrollHandler nestedScrollHandler, int i2, int i3) {
        super(2);
        this.$gridState = dragState;
        this.$columnCount = i;
        this.$items = itemList;
        this.$spacing = f;
        this.$itemGap = f2;
        this.$viewModel = socialMediaPickerViewModel;
        this.$cellWidth = f3;
        this.$onItemClick = (Function2<MediaPickerAction, SocMediaResource, Unit>) function2;
        this.$isEmpty = z;
        this.$scrollHandler = nestedScrollHandler;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the captured changed mask and runs it through ChangedFlags.updated. For
        // example, a captured mask of 6 becomes 7 before updating.
        SocMediaGridList.renderMediaGrid(this.$gridState, this.$columnCount, this.$items, this.$spacing, this.$itemGap, this.$viewModel, this.$cellWidth, this.$onItemClick, this.$isEmpty, this.$scrollHandler, composer, ChangedFlags.updated(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
