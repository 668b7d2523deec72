/*
 * Event object that passes the name tikbot_entrance_show to its base class.
 */
package app.ui;

public final class EntranceShowEvent extends BaseEventObject<EntranceShowEvent> {

    public EntranceShowEvent() {
        super("tikbot_entrance_show");
    }
}
