/*
 * Wraps a Kotlin class as a no-argument function that returns that same class every time it is
 * invoked, without computing anything.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class SourceGetterThree extends Lambda implements Function0 {
    public final KClass source;

    public SourceGetterThree(KClass assemType) {
        super(0);
        this.source = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return source;
    }
}
