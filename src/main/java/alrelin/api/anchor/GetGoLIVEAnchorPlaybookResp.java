package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetGoLIVEAnchorPlaybookResp {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("play_book_id") public long playBookId;
        @FieldKey("play_book_title") public String playBookTitle = "";
        @FieldKey("jump_golive_button_text") public String jumpGoliveButtonText = "";
        @FieldKey("jump_view_playbooks_button_text") public String jumpViewPlaybooksButtonText = "";
        /**
         * Raw bytes with no initialiser, so this is null until set, unlike the strings above.
         */
        @FieldKey("play_book_data") public byte[] playBookData;
        /**
         * LinkedHashMap iterates entries in the order they were put.
         */
        @FieldKey("function_name_to_params_map") public Map<String, String> functionNameToParamsMap = new LinkedHashMap<>();
    }
}
