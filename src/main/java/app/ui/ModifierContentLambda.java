/*
 * Captures the arguments of StubContentKt.actionButton, namely a modifier, a content scale, a
 * color, a border, an elevation and a content lambda. Invoking it with a composer and an Integer
 * repeats that call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final long color;
    public final ContentScale2 contentScale;
    public final Function2 content;
    public final int changed;
    public final int defaults;
    public final float elevation;
    public final BorderStroke border;
    public final Modifier2 modifier;

    public ModifierContentLambda(Modifier2 modifierVar, ContentScale2 contentScale, long j, BorderStroke border, float f, Function2 function2, int i, int i2) {
        this.modifier = modifierVar;
        this.contentScale = contentScale;
        this.color = j;
        this.border = border;
        this.elevation = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Note that the composer here is the first invoke argument. changed is ORed with 1 before
        // updateChangedFlags.
        StubContentKt.actionButton(this.modifier, this.contentScale, this.color, this.border, this.elevation, this.content, (Composer) obj, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
