/*
 * Captures every argument of DividerWidget.formField so that the call can be replayed through a
 * two-argument invoke. The constructor stores its parameters under their field names; the first
 * three map as str to text, bool to checked and text to hint. Invoke casts the first argument to
 * Composer, requires the second to be a Number and discards it, then calls formField with the
 * stored values and both changed words.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormLambda extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final String text;
    public final List<ComposableLambda> options;
    public final Function1<String, Unit> onValueChange;
    public final Function0<Unit> onClick;
    /**
     * This is a boxed Boolean, so it can hold null in addition to true and false.
     */
    public final Boolean checked;
    public final String hint;
    public final boolean showDivider;
    public final boolean readOnly;
    public final Function0<Unit> onDismiss;
    public final Modifier2 modifier;
    public final List<String> labels;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public FormLambda(String str, Boolean bool, String text, boolean z, boolean z2, boolean z3, Function1<? super String, Unit> function1, Function0<Unit> function0, Modifier2 modifierVar, List<ComposableLambda> list, List<String> list2, Function0<Unit> function02, int i, int i2, int i3) {
        super(2);
        this.text = str;
        this.checked = bool;
        this.hint = text;
        this.enabled = z;
        this.showDivider = z2;
        this.readOnly = z3;
        // The cast only narrows the generic wildcard; because of erasure, no runtime check happens
        // here.
        this.onValueChange = (Function1<String, Unit>) function1;
        this.onClick = function0;
        this.modifier = modifierVar;
        this.options = list;
        this.labels = list2;
        this.onDismiss = function02;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {

        ((Number) obj2).intValue();
        // Only the first changed word gets its low bit set with | 1. changed1 goes through
        // updateChangedFlags as stored, and defaults is passed raw.
        DividerWidget.formField(this.text, this.checked, this.hint, this.enabled, this.showDivider, this.readOnly, this.onValueChange, this.onClick, this.modifier, this.options, this.labels, this.onDismiss, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), BitFlags.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
