/*
 * Three process-wide static boolean flags, each false until some code sets it.
 */
package app.ui;

public final class FeedFlags3 {
    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;
}
