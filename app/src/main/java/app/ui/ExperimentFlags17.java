/*
 * Holds one mutable static boolean flag that starts out false.
 */
package app.ui;

public final class ExperimentFlags17 {
    public static boolean enabled = false;
}
