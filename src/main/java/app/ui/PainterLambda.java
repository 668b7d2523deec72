/*
 * Captures the arguments of ButtonComposable.painterButton and replays that call when invoked with
 * a composer and an Integer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PainterLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final CompositionKey icon;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final String text;

    public PainterLambda(CompositionKey icon, Modifier2 modifierVar, boolean z, String text, Function0 function0, int i, int i2) {
        this.icon = icon;
        this.modifier = modifierVar;
        this.enabled = z;
        this.text = text;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Integer) obj2).intValue();
        // The icon, modifier, enabled flag, text and callback are passed on in the order they were
        // captured; changed is ORed with 1 first.
        ButtonComposable.painterButton(this.icon, this.modifier, this.enabled, this.text, this.onClick, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
