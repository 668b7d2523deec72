/*
 * Gson request that nests effect parameters beside a room id, a task id string and a feature name.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGoLIVEAnchorPlaybookReq {
    /**
     * Stays null unless set, and Gson omits null fields by default, so effect_params is then left
     * out of the JSON.
     */
    @SerializedName("effect_params") public GetGoLIVEAnchorPlaybookEffectParams effectParams;
    /**
     * Both strings start empty, so an unset value goes out as "" rather than being omitted.
     */
    @SerializedName("pre_generate_task_id") public String preGenerateTaskId = "";
    @SerializedName("feature_name") public String featureName = "";
    @SerializedName("room_id") public long roomId;
}
