package app.ui;

public final class SearchConstants {

    /**
     * Compile-time constant zero, inlined at every use site.
     */
    public static final int defaultValue = 0;
}
