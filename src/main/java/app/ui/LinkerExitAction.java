/*
 * Deferred call that runs fetchCrossAllStateFromServer on the wrapper's linker and returns Unit,
 * capturing nothing besides the owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerExitAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        owner.linker.fetchCrossAllStateFromServer();
        return Unit.INSTANCE;
    }

    public LinkerExitAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
