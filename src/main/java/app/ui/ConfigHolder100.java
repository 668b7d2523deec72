/*
 * Exposes one shared default ViewModelFactory3, created once when the class loads and reused by
 * every reader.
 */
package app.ui;

public final class ConfigHolder100 {
    public static final ViewModelFactory3 DEFAULT_CONFIG = new ViewModelFactory3(2);
}
