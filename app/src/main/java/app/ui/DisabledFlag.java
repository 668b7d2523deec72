/*
 * Shared singleton Enableable that reports disabled: isEnabled returns false on every call.
 */
package app.ui;

public final class DisabledFlag implements Enableable {
    public static final DisabledFlag INSTANCE = new DisabledFlag();

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
