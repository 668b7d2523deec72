/*
 * Runs the owner's initializer, stores the result in the owner's initializedValue so later reads
 * skip this path, and returns that same result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer extends LambdaBase implements Function0 {
    public final LazyValue2 owner;

    public LazyInitializer(LazyValue2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object value = owner.initializer.invoke();
        owner.initializedValue = value;
        return value;
    }
}
