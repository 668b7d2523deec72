/*
 * Abstract base that keeps an inspector-info callback on a KeyValueHolder for subclasses such as
 * ComposedModifier.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class InspectableBlock {
    public final Function1<KeyValueHolder, Unit> inspectorInfo;

    public InspectableBlock(Function1<? super KeyValueHolder, Unit> function1) {
        // This is an unchecked generic cast, so the types are not checked at runtime.
        this.inspectorInfo = (Function1<KeyValueHolder, Unit>) function1;
    }
}
