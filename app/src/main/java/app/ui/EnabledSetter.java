/*
 * Single-method callback for passing an enabled or disabled flag.
 */
package app.ui;

public interface EnabledSetter {
    void setEnabled(boolean enabled);
}
