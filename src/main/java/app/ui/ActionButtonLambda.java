/*
 * Captures every argument of CaptureLabel so that the call can be repeated later through a
 * two-argument invoke. The constructor stores the values unchanged. Invoke casts its first
 * argument to Composer, requires the second to be a Number and discards it, then calls
 * CaptureLabel with the stored values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda extends LambdaBase implements Function2 {
    public final String text;
    public final Function0<Unit> onClick;
    public final String secondaryText;
    public final int changed;
    public final int defaults;
    public final String label;
    public final boolean enabled;
    public final Modifier2 modifier;

    public ActionButtonLambda(String str, Modifier2 modifierVar, String text, String text2, boolean z, Function0<Unit> function0, int i, int i2) {
        // 2 matches the number of parameters that invoke takes.
        super(2);
        this.label = str;
        this.modifier = modifierVar;
        this.enabled = z;
        this.text = text;
        this.secondaryText = text2;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Number) obj2).intValue();
        // The captured changed word gets its lowest bit set before BitFlags.updateChangedFlags
        // processes it, while defaults passes through untouched.
        CaptureLabelKt.CaptureLabel(this.label, this.modifier, this.text, this.secondaryText, this.enabled, this.onClick, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
