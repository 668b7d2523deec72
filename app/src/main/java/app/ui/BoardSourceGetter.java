/*
 * Wraps a KClass in a no-argument function, so callers that take a Function0 can fetch that class
 * later. The value is fixed once, by the constructor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class BoardSourceGetter extends Lambda implements Function0 {
    public final KClass source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Always returns the KClass captured at construction, unchanged.
        return this.source;
    }

    public BoardSourceGetter(KClass assemType) {
        super(0);
        this.source = assemType;
    }
}
