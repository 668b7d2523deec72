package app.ui;

public final class IndexHolder2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts at 0 by Java default, which matches DEFAULT_INDEX.
     */
    public int index;
}
