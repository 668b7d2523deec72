/*
 * Holds one immutable flag that its only constructor sets to true.
 */
package app.ui;

public final class EnabledFlagHolder {
    public final boolean enabled;

    public EnabledFlagHolder() {
        enabled = true;
    }
}
