package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Its Data has the same fields as GetGoLIVEAnchorPlaybookResp.Data, but the two types are
 * separate.
 */
public final class GetGoLIVEPlaybookRes {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("play_book_id") public long playBookId;
        @FieldKey("play_book_title") public String playBookTitle = "";
        @FieldKey("jump_golive_button_text") public String jumpGoliveButtonText = "";
        @FieldKey("jump_view_playbooks_button_text") public String jumpViewPlaybooksButtonText = "";
        @FieldKey("play_book_data") public byte[] playBookData;
        /**
         * LinkedHashMap keeps insertion order when iterated.
         */
        @FieldKey("function_name_to_params_map") public Map<String, String> functionNameToParamsMap = new LinkedHashMap<>();
    }
}
