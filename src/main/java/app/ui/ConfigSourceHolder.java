/*
 * Immutable wrapper that holds one ConfigSource reference passed in at construction.
 */
package app.ui;

public final class ConfigSourceHolder {
    public final ConfigSource holder;

    public ConfigSourceHolder(ConfigSource source) {
        this.holder = source;
    }

}
