/*
 * EventParam binding the name shoot_way to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class ShootWayKey extends EventParam<String> {
    public static final ShootWayKey INSTANCE = new ShootWayKey();

    public ShootWayKey() {
        super("shoot_way");
    }
}
