/*
 * Model whose data object gathers a cover ImageModel, a GameTag, a Hashtag, the
 * use_last_live_tag_by_default flag and the current title string. Each field is tagged with its
 * key name through app.ui.SerializedName. The object references stay null unless filled, while the
 * title starts as an empty string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.Hashtag;

public final class LiveInfoGetResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("current_room_cover")
        public ImageModel currentRoomCover;
        @SerializedName("game_tag")
        public GameTag gameTag;
        @SerializedName("hashtag")
        public Hashtag hashtag;
        @SerializedName("use_last_live_tag_by_default")
        public boolean useLastLiveTagByDefault;
        @SerializedName("current_title")
        public String currentTitle = "";
    }
}
