/*
 * Mutable holder for one public boolean flag, false until set.
 */
package app.ui;

public final class EnabledHolder {
    public boolean enabled;
}
