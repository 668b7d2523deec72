/*
 * Fragment list response: the fragments, per-type post counts, a map of results by string key,
 * several display flags and a reminder list. The lists start empty and roomMap starts as the value
 * of MapUtilsKt.emptyMap(), so none of them is null after construction.
 */
package alrelin.api.anchor;

import app.ui.JsonName;
import app.ui.MapUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnchorLiveFragmentListResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("fragment_list")
        public List<LiveFragmentDetail> fragmentList = new ArrayList<>();

        @JsonName("post_detail_list")
        public List<AnchorLiveFragmentPostDetail> postDetailList = new ArrayList<>();

        @JsonName("show_template")
        public boolean showTemplate;

        @JsonName("room_map")
        public Map<String, AnchorFragmentListResult> roomMap = MapUtilsKt.emptyMap();

        /**
         * An int code, not a boolean like the show flags around it.
         */
        @JsonName("user_revert_switch")
        public int userRevertSwitch;

        @JsonName("show_beans_gift_text")
        public boolean showBeansGiftText;

        @JsonName("show_inbox_sub_pop_up")
        public boolean showInboxSubPopUp;

        @JsonName("show_auto_post_notice")
        public boolean showAutoPostNotice;

        @JsonName("highlight_reminder")
        public List<HighlightReminder> highlightReminder = new ArrayList<>();
    }
}
