/*
 * Holds one global mutable boolean, false until some code assigns it.
 */
package app.ui;

public final class FlagHolder94 {

    public static boolean enabled;
}
