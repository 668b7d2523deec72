/*
 * Each call returns the Kotlin class given at construction, which turns a fixed class into a
 * supplier that takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class SourceGetterTwo extends Lambda implements Function0 {
    public final KClass source;

    public SourceGetterTwo(KClass assemType) {
        super(0);
        this.source = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return source;
    }
}
