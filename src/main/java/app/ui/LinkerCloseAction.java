/*
 * Deferred no-argument call that runs startPushData on the wrapper's linker and returns Unit; it
 * captures only the owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerCloseAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        owner.linker.startPushData();
        return Unit.INSTANCE;
    }

    public LinkerCloseAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
