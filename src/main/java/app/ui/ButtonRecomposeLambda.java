/*
 * Recompose callback that reruns ButtonComposable.button with the arguments captured at
 * construction and the composer it is handed. The second argument is unboxed but not used. The
 * first changed mask is ORed with 1 before updateChangedFlags, the second mask goes through
 * updateChangedFlags unchanged, and the defaults mask is passed as is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRecomposeLambda implements Function2 {
    public final CoroutineScope5 $scope;
    public final String $label;
    public final Modifier2 $modifier;
    public final ButtonSize $size;
    public final ButtonVariant $variant;
    public final IconSpec $startIcon;
    public final IconSpec $endIcon;
    public final IconSpec $loadingIcon;
    public final Function1 $onClick;
    public final Function1 $onRelease;
    public final Function1 $onValueChange;
    public final ButtonState $state;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ButtonRecomposeLambda(CoroutineScope5 coroutineScope5, String str, Modifier2 modifier2, ButtonSize buttonSize, ButtonVariant buttonVariant, IconSpec iconSpec, IconSpec iconSpec2, IconSpec iconSpec3, Function1 function1, Function1 function12, Function1 function13, ButtonState buttonState, int i, int i2, int i3) {
        this.$scope = coroutineScope5;
        this.$label = str;
        this.$modifier = modifier2;
        this.$size = buttonSize;
        this.$variant = buttonVariant;
        this.$startIcon = iconSpec;
        this.$endIcon = iconSpec2;
        this.$loadingIcon = iconSpec3;
        this.$onClick = function1;
        this.$onRelease = function12;
        this.$onValueChange = function13;
        this.$state = buttonState;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        ((Integer) var2).intValue();
        // Setting bit 0 of the first mask is the only change made to the captured values. Every
        // other argument is passed exactly as captured, so a rerun sees the same label, icons,
        // callbacks and state.
        ButtonComposable.button(this.$scope, this.$label, this.$modifier, this.$size, this.$variant, this.$startIcon, this.$endIcon, this.$loadingIcon, this.$onClick, this.$onRelease, this.$onValueChange, this.$state, (Composer) var1, ChangedFlags.updateChangedFlags(this.$$changed | 1), ChangedFlags.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
