/*
 * Defines "ttcrt_edit_profile_entrance_click_request_result" with an empty spec array, so it lists
 * no parameters at all.
 */
package app.ui;

public final class EditProfileEntranceClickRequestResultEvent extends AicreationEvent {
    public static final EditProfileEntranceClickRequestResultEvent INSTANCE = new EditProfileEntranceClickRequestResultEvent();

    public EditProfileEntranceClickRequestResultEvent() {
        super("ttcrt_edit_profile_entrance_click_request_result", new EventParamSpec[0]);
    }
}
