/*
 * Holds one shared FilterOptions instance built with the arguments 0 and true.
 */
package app.ui;

public final class DefaultFilterHolder {
    public static final FilterOptions DEFAULT_FILTER = new FilterOptions(0, true);
}
