/*
 * Keeps one global mutable boolean flag, false until some code sets it.
 */
package app.ui;

public final class FlagHolder93 {
    public static boolean enabled;
}
