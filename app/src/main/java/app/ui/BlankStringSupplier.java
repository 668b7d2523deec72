/*
 * Zero-argument function object whose invoke returns the empty string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlankStringSupplier extends Lambda implements Function0 {
    public BlankStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
