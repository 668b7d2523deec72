/*
 * Slot whose key and value come from a KeyedValue. Matching compares the key by reference
 * identity.
 */
package app.ui;

public final class LocalKeySlot extends LocalSlot {
    public KeyedValue<?> key;

    public LocalKeySlot(KeyedValue<?> key) {
        this.key = key;
    }

    @Override
    public final boolean matches(ValueProvider8<?> key) {
        return key == this.key.getKey();
    }

    @Override
    public final Object read(ComputedValue key) {
        if (key != this.key.getKey()) {
            // Reading with a foreign key fails the check; callers are expected to call matches
            // first.
            Errors.failCheck("Check failed.");
        }
        // The value is fetched on each read, so later changes to the KeyedValue are seen.
        return this.key.getCurrentValue();
    }
}
