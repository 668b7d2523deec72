/*
 * Replay settings update naming a setting type, an action and an after-live visibility, all
 * integer codes that default to zero.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpdateReplaySettingsRequest {

    @SerializedName("setting_type")
    public int settingType;

    @SerializedName("action")
    public int action;

    @SerializedName("after_live_visibility")
    public int afterLiveVisibility;
}
