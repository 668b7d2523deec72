/*
 * Holds every argument of one media picker item call and repeats that call when invoked with a
 * Composer. invoke forwards the stored values, in their stored order, to
 * MediaPickerItemsKt.MediaPickerItem. The only per-call inputs are the composer and the unused
 * second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPickerItemLambda extends LambdaBase implements Function2 {
    public final SocMediaResource resource;
    public final MediaPlacement placement;
    public final SocialMediaPickerViewModel viewModel;
    public final Function2<SocMediaResource, ItemPosition, Unit> onClick;
    public final Function2<TouchTarget, SocMediaResource, Unit> onTouch;
    public final Function1<SocMediaResource, Unit> onRemove;
    public final Function2<SocMediaResource, ItemPosition, Unit> onLongClick;
    public final float width;
    public final float height;
    public final int index;

    /**
     * The casts below drop the ? super wildcards; generics are erased, so they perform no check at
     * runtime.
     */
    public MediaPickerItemLambda(SocMediaResource socMediaResource, MediaPlacement mediaPlacement,
            SocialMediaPickerViewModel socialMediaPickerViewModel,
            Function2<? super SocMediaResource, ? super ItemPosition, Unit> function2,
            Function2<? super TouchTarget, ? super SocMediaResource, Unit> function22,
            Function1<? super SocMediaResource, Unit> function1,
            Function2<? super SocMediaResource, ? super ItemPosition, Unit> function23, float f, float f2, int i) {
        super(2);
        this.resource = socMediaResource;
        this.placement = mediaPlacement;
        this.viewModel = socialMediaPickerViewModel;
        this.onClick = (Function2<SocMediaResource, ItemPosition, Unit>) function2;
        this.onTouch = (Function2<TouchTarget, SocMediaResource, Unit>) function22;
        this.onRemove = (Function1<SocMediaResource, Unit>) function1;
        this.onLongClick = (Function2<SocMediaResource, ItemPosition, Unit>) function23;
        this.width = f;
        this.height = f2;
        // index is not used as a position in invoke. It is passed with bit 0 set through
        // ChangedFlags.updateChangedFlags as the final int argument.
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unboxing the second argument means a null or non-Number value fails before the item
        // call, with NullPointerException or ClassCastException.
        MediaPickerItemsKt.MediaPickerItem(this.resource, this.placement, this.viewModel, this.onClick, this.onTouch, this.onRemove, this.onLongClick, this.width, this.height, composer, ChangedFlags.updateChangedFlags(this.index | 1));
        return Unit.INSTANCE;
    }
}
