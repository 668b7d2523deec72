/*
 * Records the last value passed to setEnabled in a public field.
 */
package app.ui;

public final class EnabledFlagHolder2 implements EnabledSetter {
    public boolean enabled;

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
