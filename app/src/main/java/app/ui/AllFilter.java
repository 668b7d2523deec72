/*
 * An empty FilterType5 subclass exposed through one shared INSTANCE.
 */
package app.ui;

public final class AllFilter extends FilterType5 {
    public static final AllFilter INSTANCE = new AllFilter();
}
