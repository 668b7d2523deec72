/*
 * Stores a parameter's key string once at construction; getName is final, so subclasses cannot
 * change it.
 */
package app.ui;

public abstract class EventParam6<T> implements EventParamSpec<T> {
    public final String name;

    public EventParam6(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
