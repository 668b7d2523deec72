package alrelin.api.privilege.user_level;

import json.JsonKey;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.ArrayList;
import java.util.List;

public final class GameplayCreatorPageResponse {

    @JsonKey("data")
    public Data data;

    public static final class Data {

        /**
         * Starts as an empty list rather than null.
         */
        @JsonKey("top_user_list")
        public List<TopUser> topUserList = new ArrayList<>();

        @JsonKey("show_id")
        public String showId = "";

        @JsonKey("start_time_ms")
        public long startTimeMs;

        @JsonKey("end_time_ms")
        public long endTimeMs;

        @JsonKey("highlight_time")
        public HighlightTime highlightTime;

        @JsonKey("warm_up_tims_ms")
        public long warmUpTimsMs;

        @JsonKey("sticker_type")
        public int stickerType;

        @JsonKey("has_goodybag_permission")
        public boolean hasGoodybagPermission;

        @JsonKey("gallery_gift_exists")
        public boolean galleryGiftExists;

        @JsonKey("gallery_gift_id")
        public long galleryGiftId;

        /**
         * One ranked entry; user and description stay null unless they are set.
         */
        public static final class TopUser {

            @JsonKey("rank")
            public int rank;

            @JsonKey("user")
            public User user;

            @JsonKey("description")
            public Text description;
        }
    }
}
