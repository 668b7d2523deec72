/*
 * Hands back the same Kotlin class reference on each invocation, wrapping a fixed class as a
 * no-argument function for callers that need one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class SourceGetterOne extends Lambda implements Function0 {
    public final KClass source;

    public SourceGetterOne(KClass assemType) {
        super(0);
        this.source = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return source;
    }
}
