/*
 * One-argument Kotlin function that ignores its argument and returns a new ManagedObject on every
 * call; DefaultProviders installs it as objectFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactoryFunction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new ManagedObject();
    }

    public ObjectFactoryFunction() {
        // Arity 1 matches Function1.
        super(1);
    }
}
