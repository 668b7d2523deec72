/*
 * Holds one shared instance of an empty final class with no state.
 */
package app.ui;

public final class EmptyHolder101 {
    public static final EmptyHolder101 INSTANCE = new EmptyHolder101();
}
