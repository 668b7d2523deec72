/*
 * Loading the class subscribes the shared consumer to background-switch events once;
 * wentToBackground records a trip to the background.
 */
package app.ui;

public final class PoiDetailStackManager {
    public static int count;
    public static boolean wentToBackground;

    static {
        int i = count;
        ActivityStack2.getInstance().observeBackgroundSwitch().subscribe(PoiStackConsumer.INSTANCE);
    }
}
