/*
 * Base for local slots: matches tests a key and read returns its value.
 */
package app.ui;

public abstract class LocalSlot {
    public abstract boolean matches(ValueProvider8<?> key);

    public abstract Object read(ComputedValue key);
}
