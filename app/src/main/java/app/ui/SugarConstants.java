package app.ui;

/**
 * Abstract holder for one integer constant, DEFAULT_VALUE, which is fixed at zero.
 */
public abstract class SugarConstants {
    public static final int DEFAULT_VALUE = 0;
}
