/*
 * Holds a single compile-time constant, defaultType, equal to zero.
 */
package app.ui;

public final class DefaultValues6 {

    public static final int defaultType = 0;

}
