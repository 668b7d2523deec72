/*
 * Captures two Function0 callbacks, a boolean, a Modifier2, two strings and two int masks, so that
 * ContinueRetakeRow can be called again later with exactly the same values. invoke takes the
 * Composer as its first argument and reads the second argument only as a Number.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes DialogComposable.ContinueRetakeRow with the captured arguments.
 */
public final class DualActionRenderer extends LambdaBase implements Function2 {
    public final Function0<Unit> $action;
    public final Function0<Unit> $enabled;
    public final boolean $title;
    public final Modifier2 $defaultMask;
    public final String $modifier;
    public final String $this_apply;
    public final int $this_run;
    public final int $$changed;

    public DualActionRenderer(Function0<Unit> function0, Function0<Unit> function02, boolean z, Modifier2 modifier2, String str, String str2, int i, int i2) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.$action = function0;
        this.$enabled = function02;
        this.$title = z;
        this.$defaultMask = modifier2;
        this.$modifier = str;
        this.$this_apply = str2;
        this.$this_run = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $this_run is ORed with 1 before updateChangedFlags, so its lowest bit is always set;
        // $$changed is passed through unchanged as the last argument.
        DialogComposable.ContinueRetakeRow(this.$action, this.$enabled, this.$title, this.$defaultMask, this.$modifier, this.$this_apply, (Composer) obj, ChangedFlags.updateChangedFlags(this.$this_run | 1), this.$$changed);
        return Unit.INSTANCE;
    }
}
