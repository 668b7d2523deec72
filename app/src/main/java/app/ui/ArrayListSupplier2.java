/*
 * Zero-argument Kotlin function object that returns a new, empty ArrayList on each call, for use
 * as a factory or lazy initializer.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListSupplier2 extends Lambda implements Function0 {
    public ArrayListSupplier2() {
        super(0);
    }

    @Override
    public final ArrayList invoke() {
        return new ArrayList();
    }
}
