/*
 * Global mutable flag that starts false; any code may set it.
 */
package app.ui;

public final class RewardAdSwitch {
    public static boolean enabled = false;
}
