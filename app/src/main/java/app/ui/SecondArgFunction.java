/*
 * A two-argument Kotlin function that ignores its first argument and returns the second unchanged,
 * so (a, b) gives b.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondArgFunction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public SecondArgFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return obj2;
    }
}
