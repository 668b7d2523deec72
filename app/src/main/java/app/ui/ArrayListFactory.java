/*
 * Zero-argument Kotlin function that returns a new, empty ArrayList on every invoke.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListFactory() {
        super(0);
    }
}
