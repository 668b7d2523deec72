/*
 * Base holding one string value, which toString returns unchanged.
 */
package app.ui;

public abstract class NamedValue3 {

    public final String value;

    public NamedValue3(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
