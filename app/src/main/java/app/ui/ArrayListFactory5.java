/*
 * Zero-argument Kotlin function object; each invoke call returns a new, empty ArrayList, so
 * callers never share one list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory5 extends Lambda implements Function0 {
    public ArrayListFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
