/*
 * Holds one shared, stateless instance of an otherwise empty class in a static field.
 */
package app.ui;

public final class EmptyHolder76 {
    public static final EmptyHolder76 INSTANCE = new EmptyHolder76();
}
