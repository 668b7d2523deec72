/*
 * Gson response model with the same data fields and keys as GetGoLIVEAnchorPlaybookResp, kept as
 * its own type.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetGoLIVEPlaybookRes {
    /**
     * Null when the response lacks a data key; check it before reading any playbook field.
     */
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("play_book_id") public long playBookId;
        @SerializedName("play_book_title") public String playBookTitle = "";
        @SerializedName("jump_golive_button_text") public String jumpGoliveButtonText = "";
        @SerializedName("jump_view_playbooks_button_text") public String jumpViewPlaybooksButtonText = "";
        /**
         * Read by Gson as a JSON array of byte values; a string in this position fails to parse.
         */
        @SerializedName("play_book_data") public byte[] playBookData;
        /**
         * Empty map by default, so a missing key yields an empty map rather than null.
         */
        @SerializedName("function_name_to_params_map") public Map<String, String> functionNameToParamsMap = new LinkedHashMap<>();
    }
}
