/*
 * Gson response model whose data holds one playbook: a numeric id, a title, two button labels, raw
 * bytes and a string-to-string map.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetGoLIVEAnchorPlaybookResp {
    /**
     * Stays null when the response has no data key, so read it only after a null check.
     */
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("play_book_id") public long playBookId;
        @SerializedName("play_book_title") public String playBookTitle = "";
        @SerializedName("jump_golive_button_text") public String jumpGoliveButtonText = "";
        @SerializedName("jump_view_playbooks_button_text") public String jumpViewPlaybooksButtonText = "";
        /**
         * Gson has no special byte[] handling, so this field maps to a JSON array of numbers, not
         * a base64 string.
         */
        @SerializedName("play_book_data") public byte[] playBookData;
        /**
         * Starts as an empty insertion-ordered map, so a response without this key still leaves a
         * map that can be iterated.
         */
        @SerializedName("function_name_to_params_map") public Map<String, String> functionNameToParamsMap = new LinkedHashMap<>();
    }
}
