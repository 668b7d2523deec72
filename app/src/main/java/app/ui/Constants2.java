package app.ui;

/**
 * Holds a single shared integer constant equal to zero.
 */
public final class Constants2 {

    public static final int ZERO = 0;

}
