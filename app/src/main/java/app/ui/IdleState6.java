/*
 * Provides one shared idle-state instance that extends StateMarker3.
 */
package app.ui;

public final class IdleState6 extends StateMarker3 {
    public static final IdleState6 INSTANCE = new IdleState6();
}
