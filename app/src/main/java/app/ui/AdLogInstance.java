/*
 * Single shared EventBase2 instance, created eagerly in a static initializer; openAppStore builds
 * its events from it.
 */
package app.ui;

public final class AdLogInstance extends EventBase2 {
    public static final AdLogInstance INSTANCE;

    static {
        INSTANCE = new AdLogInstance();
    }
}
