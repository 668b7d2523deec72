/*
 * Slot bound to one ValueProvider8 key. Its value lives in a mutable state that starts as null.
 */
package app.ui;

public final class LocalProviderSlot extends LocalSlot {
    public final ValueProvider8<?> key;
    public final MutableValueHolder state;

    public LocalProviderSlot(ValueProvider8<?> key) {
        this.key = key;
        // The state starts as null, so reads before any write return null.
        this.state = StateFactory9.create(null);
    }

    @Override
    public final boolean matches(ValueProvider8<?> key) {
        // The key is compared by identity; an equal but distinct provider does not match.
        return key == this.key;
    }

    @Override
    public final Object read(ComputedValue key) {
        // Reading with a different key fails the check instead of returning a value.
        if (key != this.key) {
            Errors.failCheck("Check failed.");
        }
        Object current = ((MutableState2) this.state).getValue();
        return current == null ? null : current;
    }
}
