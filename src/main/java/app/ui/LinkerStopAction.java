/*
 * Deferred call that runs exit on the wrapper's linker and returns Unit, capturing only the owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerStopAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        owner.linker.exit();
        return Unit.INSTANCE;
    }

    public LinkerStopAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
