/*
 * Returns the stored Kotlin class on every call, so a fixed class can be passed wherever a
 * no-argument supplier is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class SourceGetterFour extends Lambda implements Function0 {
    public final KClass source;

    public SourceGetterFour(KClass assemType) {
        super(0);
        this.source = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return source;
    }
}
