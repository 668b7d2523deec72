/*
 * Social figures for a live recap: the cohost count, the longest cohost user as LiveRecapUserInfo
 * along with that duration, and the mutual follow count.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SocialModule {

    @SerializedName("cohost_count")
    public long cohostCount;

    @SerializedName("longest_cohost_user")
    public LiveRecapUserInfo longestCohostUser;

    @SerializedName("longest_cohost_duration")
    public long longestCohostDuration;

    @SerializedName("mutual_follow_count")
    public long mutualFollowCount;
}
