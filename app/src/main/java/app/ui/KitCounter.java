/*
 * Holds a single mutable static int that any caller reads and writes without synchronization.
 */
package app.ui;

public final class KitCounter {

    public static int count;
}
