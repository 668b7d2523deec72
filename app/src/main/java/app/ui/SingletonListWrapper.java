/*
 * One-argument function that ignores its argument and returns a new immutable one-element list
 * holding the stored string.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class SingletonListWrapper extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object where) {
        return Collections.singletonList(value);
    }

    public SingletonListWrapper(String value) {
        // Arity 1 matches Function1.
        super(1);
        this.value = value;
    }

    public final String value;
}
