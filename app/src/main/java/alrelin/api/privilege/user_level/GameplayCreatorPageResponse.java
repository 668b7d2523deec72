/*
 * Gson response whose data block holds a ranked list of top users, a show ID, start and end times
 * in milliseconds, an optional HighlightTime, and several flags and IDs. TopUser nests a User and
 * a Text description from the live SDK model classes, so parsing relies on those types mapping
 * through Gson as well. Object fields left out of the JSON stay null, while the list and showId
 * keep their empty initializers.
 */
package alrelin.api.privilege.user_level;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.ArrayList;
import java.util.List;

public final class GameplayCreatorPageResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        /**
         * Initialized empty, so a response without this key yields an empty list rather than null.
         */
        @SerializedName("top_user_list")
        public List<TopUser> topUserList = new ArrayList<>();

        @SerializedName("show_id")
        public String showId = "";

        @SerializedName("start_time_ms")
        public long startTimeMs;

        @SerializedName("end_time_ms")
        public long endTimeMs;

        @SerializedName("highlight_time")
        public HighlightTime highlightTime;

        /**
         * The JSON key is spelled warm_up_tims_ms exactly; renaming it in the annotation would
         * stop the value from being read.
         */
        @SerializedName("warm_up_tims_ms")
        public long warmUpTimsMs;

        @SerializedName("sticker_type")
        public int stickerType;

        @SerializedName("has_goodybag_permission")
        public boolean hasGoodybagPermission;

        @SerializedName("gallery_gift_exists")
        public boolean galleryGiftExists;

        @SerializedName("gallery_gift_id")
        public long galleryGiftId;

        /**
         * One entry of topUserList.
         */
        public static final class TopUser {

            /**
             * rank is taken as sent; nothing here orders topUserList by it.
             */
            @SerializedName("rank")
            public int rank;

            @SerializedName("user")
            public User user;

            @SerializedName("description")
            public Text description;
        }
    }
}
