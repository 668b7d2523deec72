/*
 * Abstract generic base exposing one static int constant, defaultValue, equal to 0.
 */
package app.ui;

public abstract class FlagsBase<T> {
    public static final int defaultValue = 0;
}
