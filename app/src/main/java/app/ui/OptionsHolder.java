/*
 * Stateless class whose two constructors do nothing; the int argument is ignored.
 */
package app.ui;

public final class OptionsHolder {
    public OptionsHolder() {
    }

    public OptionsHolder(int ignored) {
    }
}
