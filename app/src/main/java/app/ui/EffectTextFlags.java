/*
 * Holds two mutable flags: enabled, which starts true, and locked, which starts false.
 */
package app.ui;

public final class EffectTextFlags {
    public boolean enabled = true;
    public boolean locked;
}
