/*
 * Deferred call that runs reset on the wrapper's linker and returns Unit; it captures only the
 * owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerResetAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        owner.linker.reset();
        return Unit.INSTANCE;
    }

    public LinkerResetAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
