/*
 * Zero-argument function whose invoke returns null on every call, so it supplies no value to its
 * caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullServiceGetter extends Lambda implements Function0 {
    public NullServiceGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
