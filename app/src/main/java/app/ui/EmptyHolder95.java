/*
 * Provides one shared EmptyHolder95 instance; the class holds no state and has no behavior.
 */
package app.ui;

public final class EmptyHolder95 {
    public static final EmptyHolder95 INSTANCE = new EmptyHolder95();
}
