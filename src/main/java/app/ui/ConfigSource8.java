package app.ui;

public interface ConfigSource8 {
    /**
     * Looks up a single configuration value by its key.
     */
    ConfigValue4 query(String key);
}
