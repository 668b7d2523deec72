/*
 * Gson model for a highlight: an event time, the User involved, a fragment ID, a Text title, an
 * ImageModel cover and a URL string. GameplayCreatorPageResponse.Data.highlightTime holds one; url
 * defaults to empty while the object fields stay null when their keys are missing.
 */
package alrelin.api.privilege.user_level;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class HighlightTime {

    @SerializedName("event_time")
    public long eventTime;

    @SerializedName("user")
    public User user;

    @SerializedName("fragment_id")
    public long fragmentId;

    @SerializedName("title")
    public Text title;

    @SerializedName("cover")
    public ImageModel cover;

    @SerializedName("url")
    public String url = "";
}
