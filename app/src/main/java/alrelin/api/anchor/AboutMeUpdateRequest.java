/*
 * Gson-mapped update request: an image uri, a mock room id, an int method type, the input strings
 * and the chosen template id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AboutMeUpdateRequest {
    @SerializedName("image_uri")
    public String imageUri = "";

    @SerializedName("mock_room_id")
    public long mockRoomId;

    @SerializedName("method_type")
    public int methodType;

    /**
     * Null unless assigned, unlike the two string fields.
     */
    @SerializedName("input_content_list")
    public List<String> inputContentList;

    @SerializedName("template_id")
    public String templateId = "";
}
