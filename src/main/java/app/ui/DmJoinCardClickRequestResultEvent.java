/*
 * Defines "ttcrt_dm_join_card_click_request_result" with an empty spec array, so the event
 * declares zero parameter specs.
 */
package app.ui;

public final class DmJoinCardClickRequestResultEvent extends AicreationEvent {
    public static final DmJoinCardClickRequestResultEvent INSTANCE = new DmJoinCardClickRequestResultEvent();

    public DmJoinCardClickRequestResultEvent() {
        super("ttcrt_dm_join_card_click_request_result", new EventParamSpec[0]);
    }
}
