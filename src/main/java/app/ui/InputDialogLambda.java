/*
 * Compose restart lambda that redraws an option row. It captures every argument of drawOptionRow
 * and, when invoked with a composer, calls it again with the same values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputDialogLambda extends Lambda implements Function2 {

    public final Function0<Unit> onConfirm;

    public final String suffix;
    public final boolean enabled;
    public final Function1<Boolean, Unit> onValueChanged;
    public final boolean multiline;
    public final String title;
    public final String value;
    public final int changed;
    public final int changed1;

    public InputDialogLambda(String str, String str2, boolean z, Function1<? super Boolean, Unit> function1, boolean z2, String str3, String str4, Function0<Unit> function0, int i, int i2) {
        // Arity 2 matches invoke's two arguments, the composer and an int.
        super(2);
        this.title = str;
        this.hint = str2;
        this.multiline = z;
        this.onValueChanged = (Function1<Boolean, Unit>) function1;
        this.enabled = z2;
        this.value = str3;
        this.suffix = str4;
        this.onConfirm = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    public final String hint;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is read but unused; the stored changed flags are used instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into changed sets the lowest bit before the value goes through markChanged,
        // while changed1 is passed unchanged.
        MatchOptionUiKt.drawOptionRow(this.title, this.hint, this.multiline, this.onValueChanged, this.enabled, this.value, this.suffix, this.onConfirm, composer, ChangedFlags.markChanged(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
