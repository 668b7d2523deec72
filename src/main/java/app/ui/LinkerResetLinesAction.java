/*
 * Deferred call that runs resetLinkLines on the wrapper's linker and returns Unit, capturing
 * nothing beyond the owner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerResetLinesAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;

    @Override
    public final Object invoke() {
        owner.linker.resetLinkLines();
        return Unit.INSTANCE;
    }

    public LinkerResetLinesAction(MultiLinkerWrapper wrapper) {
        super(0);
        owner = wrapper;
    }
}
