/*
 * Event object named shoot that can record one group id under several parameter keys.
 */
package app.ui;

public final class ShootEvent3 extends BaseEventObject<ShootEvent3> {
    /**
     * The same id is appended as from_group_id, then last_group_id, then group_id.
     */
    public final void putGroupIds(String groupId) {
        appendParam("from_group_id", groupId);
        appendParam("last_group_id", groupId);
        appendParam("group_id", groupId);
    }

    public ShootEvent3() {
        super("shoot");
    }
}
