/*
 * Config node that carries one string key, set once at construction.
 */
package app.ui;

public final class KeyedConfig extends BaseConfig3 {
    public final String key;

    public KeyedConfig(String key) {
        this.key = key;
    }
}
