/*
 * Captures the arguments of ProgressKt.label, namely text, color, style, enabled flag and click
 * callback, and repeats the call when invoked with a composer and an Integer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final long color;
    public final boolean enabled;
    public final TextStyle7 style;
    public final String text;

    public LabelLambda(String str, long j, TextStyle7 style, boolean z, Function0 function0, int i, int i2) {
        this.text = str;
        this.color = j;
        this.style = style;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Integer) obj2).intValue();
        // The second invoke argument is only unboxed; the changed word passed on comes from the
        // stored value ORed with 1.
        ProgressKt.label(this.text, this.color, this.style, this.enabled, this.onClick, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
