/*
 * A class with no members except one shared instance in INSTANCE.
 */
package app.ui;

public final class EmptyHolder21 {
    public static final EmptyHolder21 INSTANCE = new EmptyHolder21();
}
