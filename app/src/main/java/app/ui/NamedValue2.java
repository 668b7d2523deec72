/*
 * Wraps one immutable name string, which toString returns unchanged, even when it is null.
 */
package app.ui;

public final class NamedValue2 {
    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public NamedValue2(String name) {
        this.name = name;
    }
}
