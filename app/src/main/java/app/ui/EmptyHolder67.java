/*
 * Holds one shared instance of a class that has no members.
 */
package app.ui;

public final class EmptyHolder67 {
    public static final EmptyHolder67 INSTANCE = new EmptyHolder67();
}
