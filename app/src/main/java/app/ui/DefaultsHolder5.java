/*
 * Final holder for one static int constant, defaultValue, set to 0.
 */
package app.ui;

public final class DefaultsHolder5 {
    public static final int defaultValue = 0;
}
