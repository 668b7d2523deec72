package app.ui;

public final class Constants {
    /**
     * The only constant here, with value zero.
     */
    public static final int DEFAULT_VALUE = 0;
}
