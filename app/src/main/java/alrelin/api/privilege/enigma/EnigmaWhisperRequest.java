/*
 * Gson request body with room and anchor IDs, a content string and an emotes_with_index string;
 * both strings default to empty, so unset ones are sent as "" rather than omitted, as Gson would
 * omit nulls.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaWhisperRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("anchor_id")
    public long anchorId;

    @SerializedName("content")
    public String content = "";

    @SerializedName("emotes_with_index")
    public String emotesWithIndex = "";
}
