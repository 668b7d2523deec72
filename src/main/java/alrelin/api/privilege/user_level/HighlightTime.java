package alrelin.api.privilege.user_level;

import json.JsonKey;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;

/**
 * url starts empty, while user, title and cover stay null until set.
 */
public final class HighlightTime {

    @JsonKey("event_time")
    public long eventTime;

    @JsonKey("user")
    public User user;

    @JsonKey("fragment_id")
    public long fragmentId;

    @JsonKey("title")
    public Text title;

    @JsonKey("cover")
    public ImageModel cover;

    @JsonKey("url")
    public String url = "";
}
