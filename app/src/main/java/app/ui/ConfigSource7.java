/*
 * Enumerates three configuration source kinds: AB, settings and default.
 */
package app.ui;

public enum ConfigSource7 {


    CONFIG_TYPE_AB,
    CONFIG_TYPE_SETTINGS,
    CONFIG_TYPE_DEFAULT;


    ConfigSource7() {
    }
}
