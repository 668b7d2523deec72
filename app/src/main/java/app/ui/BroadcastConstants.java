/*
 * Holds one shared int constant, DEFAULT_CODE, set to 0.
 */
package app.ui;

public final class BroadcastConstants {
    public static final int DEFAULT_CODE = 0;
}
