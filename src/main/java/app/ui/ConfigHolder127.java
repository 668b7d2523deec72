/*
 * Holds a single ConfigData2 in a final field.
 */
package app.ui;

public final class ConfigHolder127 {

    public final ConfigData2 config;

    public ConfigHolder127(ConfigData2 config) {
        this.config = config;
    }
}
