/*
 * Shared boxed flag; it stays null until some caller assigns it.
 */
package app.ui;

public final class CachedBooleanHolder2 {
    public static Boolean value;
}
