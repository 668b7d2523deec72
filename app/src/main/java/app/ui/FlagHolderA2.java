/*
 * Holds one process-wide boolean switch, false until some code assigns it.
 */
package app.ui;

public final class FlagHolderA2 {
    public static boolean enabled;
}
