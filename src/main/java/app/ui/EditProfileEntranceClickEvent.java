/*
 * Defines "edit_profile_entrance_click", without the ttcrt prefix, from the common group plus a
 * scene name and an entrance spec.
 */
package app.ui;

import kotlin.jvm.internal.SpreadBuilder;

public final class EditProfileEntranceClickEvent extends AicreationEvent {
    public static final EditProfileEntranceClickEvent INSTANCE = new EditProfileEntranceClickEvent();

    public EditProfileEntranceClickEvent() {
        super("edit_profile_entrance_click", params());
    }

    /**
     * Gives 24 + 1 + 1 = 26 specs. SceneNameParam ("scene_name") is a different key from the
     * "aicreation_scene_name" spec already in commonParams.
     */
    private static EventParamSpec<?>[] params() {
        SpreadBuilder params = new SpreadBuilder(3);
        params.addSpread(AicreationEvent.commonParams);
        params.add(SceneNameParam.INSTANCE);
        params.add(EntranceParam.INSTANCE);
        return (EventParamSpec[]) params.toArray(new EventParamSpec[params.size()]);
    }
}
