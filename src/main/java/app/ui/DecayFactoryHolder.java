/*
 * Factory whose newHolder builds a new DecayState around the same DecaySpec on each call, so
 * holders share the spec but are separate objects.
 */
package app.ui;

public final class DecayFactoryHolder<T> implements HolderFactory<T> {
    public final DecaySpec decaySpec;

    public DecayFactoryHolder(DecaySpec decaySpec) {
        this.decaySpec = decaySpec;
    }

    @Override
    public final DecayState newHolder() {
        return new DecayState<>(this.decaySpec);
    }
}
