/*
 * Process-wide static boot flags; BootTypeLifecycleConsumer sets foregroundSeen.
 */
package app.ui;

public final class BootTypeState {

    public static boolean coldBoot;
    public static boolean foregroundSeen;
    public static boolean isEnabled = true;
    public static int bootType = 1;
}
