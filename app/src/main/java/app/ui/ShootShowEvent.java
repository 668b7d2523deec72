/*
 * Event object for shoot_show; callers add every parameter themselves.
 */
package app.ui;

/**
 * MOB event: shoot_show.
 */
public final class ShootShowEvent extends BaseEventObject<ShootShowEvent> {
    public ShootShowEvent() {
        super("shoot_show");
    }
}
