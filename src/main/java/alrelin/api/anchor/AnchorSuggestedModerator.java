package alrelin.api.anchor;

import app.ui.JsonName;

import com.bytedance.android.live.base.model.user.User;

public final class AnchorSuggestedModerator {

    /**
     * May be null. tag and tagKey default to empty strings.
     */
    @JsonName("user_info")
    public User userInfo;

    @JsonName("tag")
    public String tag = "";

    @JsonName("tag_key")
    public String tagKey = "";

    @JsonName("recent_watch_status")
    public int recentWatchStatus;
}
