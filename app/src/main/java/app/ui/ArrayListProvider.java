/*
 * Zero-argument Kotlin function that returns a new, empty ArrayList on every invoke, so no two
 * callers share a list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListProvider extends Lambda implements Function0 {
    public ArrayListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ArrayList();
    }
}
