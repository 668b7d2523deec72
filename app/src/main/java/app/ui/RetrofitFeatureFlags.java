/*
 * Global mutable switches, all false at start; flagFour picks the attribution request route.
 */
package app.ui;

public final class RetrofitFeatureFlags {

    public static boolean flagOne = false;

    public static boolean flagTwo = false;
    public static boolean flagThree = false;
    public static boolean flagFour = false;

}
