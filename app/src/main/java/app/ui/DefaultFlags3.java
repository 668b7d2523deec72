package app.ui;

/**
 * Declares one compile-time int constant, DEFAULT, whose value is zero.
 */
public final class DefaultFlags3 {
   public static final int DEFAULT = 0;
}
