/*
 * A zero-argument Kotlin function object whose every invoke call returns a new, empty ArrayList.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new ArrayList();
    }

    public ArrayListSupplier() {
        super(0);
    }
}
