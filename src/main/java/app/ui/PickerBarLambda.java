/*
 * Captures the arguments of PickerTopBarKt.PickerContent so the call can be repeated later as a
 * two-argument function of a Composer and flags. invoke ignores the incoming flags. It passes the
 * captured changed value, with its lowest bit set, through ChangedFlags.updateChanged. Both
 * view-model fields have the same type, so their positions must match the callee's parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerBarLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final float size;
    public final Function0<Unit> onDismiss;
    public final int changed;
    public final SocialMediaPickerViewModel viewModel;
    public final SocialMediaPickerViewModel contentViewModel;

    public PickerBarLambda(SocialMediaPickerViewModel viewModel, Modifier2 modifier, float size, SocialMediaPickerViewModel contentViewModel, Function0<Unit> onDismiss, int changed) {
        // The 2 passed to the base is the function's arity: Composer plus flags.
        super(2);
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.size = size;
        this.contentViewModel = contentViewModel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // The lowest bit is OR-ed in before updateChanged. For example, a captured changed of 6
        // becomes 7, and 7 stays 7.
        PickerTopBarKt.PickerContent(this.viewModel, this.modifier, this.size, this.contentViewModel, this.onDismiss, composer, ChangedFlags.updateChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
