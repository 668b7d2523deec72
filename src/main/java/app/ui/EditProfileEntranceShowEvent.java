/*
 * Defines "edit_profile_entrance_show" from the common group plus SceneNameParam and
 * EntranceParam, matching the click event's list.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class EditProfileEntranceShowEvent extends AicreationEvent {
    public static final EditProfileEntranceShowEvent INSTANCE = new EditProfileEntranceShowEvent();

    public EditProfileEntranceShowEvent() {
        super("edit_profile_entrance_show", params());
    }

    /**
     * Gives 26 specs: the 24 common ones, then "scene_name", then "entrance", in that order.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.add(SceneNameParam.INSTANCE);
        params.add(EntranceParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
