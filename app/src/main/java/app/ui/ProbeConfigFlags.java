/*
 * Holds two mutable flags: enabled starts true and count starts at 0.
 */
package app.ui;

public final class ProbeConfigFlags {
    public boolean enabled = true;
    public int count;

}
