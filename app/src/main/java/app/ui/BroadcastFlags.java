/*
 * Two shared PreconnectGate instances, both created with false.
 */
package app.ui;

public final class BroadcastFlags {
    public static final PreconnectGate primaryFlag = new PreconnectGate(false);
    public static final PreconnectGate secondaryFlag = new PreconnectGate(false);
}
