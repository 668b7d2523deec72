/*
 * Holds one mutable static boolean, false until some code sets it.
 */
package app.ui;

public final class FlagHolder97 {
    public static boolean enabled;
}
