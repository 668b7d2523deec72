/*
 * Immutable pair of a name string and a boolean enabled flag.
 */
package app.ui;

public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
