/*
 * Modifier element that carries inspector info and a factory taking a Modifier, a Composer and an
 * Integer and returning a Modifier. Chaining and predicate checks go to shared helpers, and
 * folding applies the given function to this element alone.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposedModifier extends InspectableBlock implements ModifierElement {
    public final ThreeArgCallback<Modifier, Composer, Integer, Modifier> factory;

    public ComposedModifier(Function1<? super KeyValueHolder, Unit> function1, ThreeArgCallback<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> threeArgCallback) {
        super(function1);
        this.factory = (ThreeArgCallback<Modifier, Composer, Integer, Modifier>) threeArgCallback;
    }

    @Override
    public final Modifier then(Modifier modifier) {
        // Chaining the empty Modifier.Companion returns this unchanged. Anything else is wrapped
        // with this in a CombinedModifier.
        return ModifierCombiner.combine(this, modifier);
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        // Folds as one element: the operation runs once on the accumulator and this, and its
        // result is returned.
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean any(Function1 function1) {
        return ModifierAny.any(this, function1);
    }
}
