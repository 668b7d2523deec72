/*
 * Supplier that checks the captured owner with AbilityScopeProvider.checkContext on each call,
 * then returns that same owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerProvider extends Lambda implements Function0 {

    public final AssemContextHolder owner;

    public OwnerProvider(AssemContextHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AbilityScopeProvider.checkContext(this.owner);
        return this.owner;
    }
}
