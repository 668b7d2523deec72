/*
 * Captures every argument of MediaPickerLayout.showMediaPickerBar, which are two float dimensions,
 * the picker view model, an item-selected callback, an action callback, a modifier and a color. A
 * later two-argument invoke replays the call with them. Invoke casts the first argument to
 * Composer and requires the second to be a Number, whose value is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPickerContentLambda extends LambdaBase implements Function2 {
    public final float firstDimension;
    public final Function0<Unit> onAction;
    public final float secondDimension;
    public final SocialMediaPickerViewModel viewModel;
    public final Function1<MediaBucket, Unit> onItemSelected;
    public final long color;
    public final int changed;
    public final int defaults;
    public final Modifier2 modifier;

    public MediaPickerContentLambda(float f, float f2, SocialMediaPickerViewModel viewModel, Function1<? super MediaBucket, Unit> onItemSelected, Function0<Unit> function0, Modifier2 modifierVar, long j, int i, int i2) {
        super(2);

        this.firstDimension = f;
        this.secondDimension = f2;
        this.viewModel = viewModel;
        // This is an unchecked narrowing of the wildcard callback type; erasure means it cannot
        // fail here.
        this.onItemSelected = (Function1<MediaBucket, Unit>) onItemSelected;
        this.onAction = function0;
        this.modifier = modifierVar;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {

        ((Number) obj2).intValue();
        // The stored values go out in constructor order. changed gets | 1 before
        // updateChangedFlags, and defaults is unchanged.
        MediaPickerLayout.showMediaPickerBar(this.firstDimension, this.secondDimension, this.viewModel, this.onItemSelected, this.onAction, this.modifier, this.color, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);

        return Unit.INSTANCE;
    }

}
