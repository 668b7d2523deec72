/*
 * Base for named entry types; the name given at construction is exactly what toString returns.
 */
package app.ui;

public abstract class CreateEntryType {
    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public CreateEntryType(String name) {
        this.name = name;
    }
}
