/*
 * Top supporters for the recap: the top gifter, top commenter and top watcher, each paired with a
 * count or a duration as a long. The user fields stay null when absent, so check them before
 * reading.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FollowerModule {

    @SerializedName(value = "top_gift_user")
    public LiveRecapUserInfo topGiftUser;

    @SerializedName("top_gift_count")
    public long topGiftCount;

    @SerializedName(value = "top_comment_user")
    public LiveRecapUserInfo topCommentUser;

    @SerializedName("top_comment_count")
    public long topCommentCount;

    @SerializedName("top_watcher")
    public LiveRecapUserInfo topWatcher;

    @SerializedName("top_watcher_duration")
    public long topWatcherDuration;
}
