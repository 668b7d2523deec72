/*
 * Base for named click events, where toString returns the name fixed at construction.
 */
package app.ui;

public abstract class ClickEvent7 {
    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public ClickEvent7(String name) {
        this.name = name;
    }
}
