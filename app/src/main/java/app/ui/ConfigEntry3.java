/*
 * Immutable holder of a name, an integer weight and an enabled flag, all set in the constructor.
 */
package app.ui;

public final class ConfigEntry3 {
    public final String name;
    public final boolean enabled;
    public final int weight;

    public ConfigEntry3(String name, int weight, boolean enabled) {
        this.name = name;
        this.weight = weight;
        this.enabled = enabled;
    }
}
