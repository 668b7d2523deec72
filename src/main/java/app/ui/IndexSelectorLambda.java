/*
 * Captures the arguments of FloatingComposable.pickerList, namely the item values, the selected
 * value, the selection callback and a modifier, and replays that call from a two-argument invoke.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexSelectorLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;
    public final Function1<Integer, Unit> onSelect;
    public final List<Integer> items;
    public final int selectedValue;

    public IndexSelectorLambda(List<Integer> list, int i, Function1<? super Integer, Unit> function1, Modifier2 modifierVar, int i2, int i3) {
        super(2);
        this.items = list;
        this.selectedValue = i;
        // The cast narrows the wildcard Function1 type; erasure means nothing is checked at
        // runtime.
        this.onSelect = (Function1<Integer, Unit>) function1;
        this.modifier = modifierVar;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Number) obj2).intValue();
        // The selected value is passed through as stored; only the changed word is adjusted, by |
        // 1 and then updateChangedFlags.
        FloatingComposable.pickerList(this.items, this.selectedValue, this.onSelect, this.modifier, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
