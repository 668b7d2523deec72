/*
 * Base for modifier elements that carry a node of type N, read and replaced through getNode and
 * setNode. then delegates to ModifierCombiner and any to ModifierAny. foldIn treats this element
 * as a single step, applying the operation once to the initial value and this element.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierNodeBase<N extends ModifierNodeBase2> implements ModifierElement {
    public abstract N getNode();

    public abstract void setNode(N node);

    @Override
    public final Modifier2 then(Modifier2 other) {
        return ModifierCombiner.combine(this, other);
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return ModifierAny.any(this, predicate);
    }
}
