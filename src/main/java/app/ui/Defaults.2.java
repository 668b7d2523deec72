package app.ui;

public final class Defaults {

    /**
     * Holds a single constant default of zero.
     */
    public static final int DEFAULT_VALUE = 0;
}
