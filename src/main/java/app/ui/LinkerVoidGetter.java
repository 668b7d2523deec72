/*
 * Supplier that returns the wrapper's linker current state as an Object, read at each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerVoidGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        return owner.linker.getCurrentState();
    }

    public LinkerVoidGetter(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
