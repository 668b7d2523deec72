/*
 * Exposes one constant flag whose value is always false.
 */
package app.ui;

public final class DisabledFlagStore {
    public static final Boolean disabled = Boolean.FALSE;
}
