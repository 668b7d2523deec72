/*
 * Adapts QuickConnectBinder's public bound field to BoundFlag, reading and setting it directly on
 * the owner so every holder shares it.
 */
package app.ui;

public final class BoundFlagAccessor implements BoundFlag {

    public final QuickConnectBinder owner;

    public BoundFlagAccessor(QuickConnectBinder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isBound() {
        return owner.bound;
    }

    @Override
    public final void markBound() {
        owner.bound = true;
    }
}
