/*
 * Defers setLinkEnabled on the wrapper's linker with a flag chosen at construction; invoke returns
 * Unit, so any result of the linker call is dropped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerLinkEnabledAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        owner.linker.setLinkEnabled(enabled);
        return Unit.INSTANCE;
    }

    public LinkerLinkEnabledAction(MultiLinkerWrapper wrapper, boolean enabled) {
        super(0);
        owner = wrapper;
        this.enabled = enabled;
    }
}
