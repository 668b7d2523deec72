/*
 * Captures the arguments of MediaPickerLayout.showMediaPickerBar as a function of a Composer and
 * flags: bounds, width, height, view model, bucket and dismiss callbacks, modifier, and the
 * changed and defaults masks. invoke ignores the incoming flags. It repeats the call with the
 * lowest bit of changed set through ChangedFlags.updateChanged, and passes defaults unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerPanelLambda extends LambdaBase implements Function2 {
    public final float height;
    public final int changed;
    public final Modifier2 modifier;
    public final LayoutResult3 bounds;
    public final Function0<Unit> onDismiss;
    public final SocialMediaPickerViewModel viewModel;
    public final Function1<MediaBucket, Unit> onBucketSelected;
    public final float width;
    public final int defaults;

    public PickerPanelLambda(LayoutResult3 bounds, float width, float height, SocialMediaPickerViewModel viewModel, Function1<? super MediaBucket, Unit> onBucketSelected, Function0<Unit> onDismiss, Modifier2 modifier, int changed, int defaults) {
        super(2);
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.viewModel = viewModel;
        this.onBucketSelected = (Function1<MediaBucket, Unit>) onBucketSelected;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // width and height are adjacent floats, so their order must match the callee's parameters,
        // since swapping them would still compile. Example: changed 8 goes in as updateChanged(9).
        MediaPickerLayout.showMediaPickerBar(this.bounds, this.width, this.height, this.viewModel, this.onBucketSelected, this.onDismiss, this.modifier, composer, ChangedFlags.updateChanged(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
