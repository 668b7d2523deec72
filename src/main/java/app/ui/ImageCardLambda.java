/*
 * Captures every argument of ButtonComposable.imageCard and replays the call when invoked with a
 * composer and an integer. The constructor keeps its parameters in order, with str2 stored as
 * subtitle.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCardLambda implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final int changed;
    public final int defaults;
    public final Modifier2 modifier;
    public final String title;
    public final Brush brush;
    public final CompositionKey startIcon;
    public final CompositionKey endIcon;
    public final String subtitle;
    public final String text;

    public ImageCardLambda(Modifier2 modifierVar, String title, String str2, Brush brush, CompositionKey startIcon, CompositionKey endIcon, String text, String label, Function0 function0, int i, int i2) {
        this.modifier = modifierVar;
        this.title = title;
        this.subtitle = str2;
        this.brush = brush;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.text = text;
        this.label = label;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Integer) obj2).intValue();
        // changed is ORed with 1 and then passed through updateChangedFlags; defaults goes
        // unchanged.
        ButtonComposable.imageCard(this.modifier, this.title, this.subtitle, this.brush, this.startIcon, this.endIcon, this.text, this.label, this.onClick, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
