/*
 * Stateless type; both constructors do nothing and ignore any argument.
 */
package app.ui;

public final class ConfigHolder133 {

    public ConfigHolder133() {
    }

    public ConfigHolder133(int i) {
    }
}
