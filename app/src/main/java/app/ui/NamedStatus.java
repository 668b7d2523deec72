/*
 * Abstract status base holding an immutable name, which subclasses set through its only
 * constructor.
 */
package app.ui;

public abstract class NamedStatus {
    public final String name;

    public NamedStatus(String name) {
        this.name = name;
    }
}
