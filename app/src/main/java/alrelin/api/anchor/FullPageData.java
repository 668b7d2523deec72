/*
 * Root of the recap page data, with one module per page (first, summary, moment, social,
 * geographic and follower) and the first stream timestamp. Each module field is null when its key
 * is absent, so a page can be missing while the others are still read.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FullPageData {

    @SerializedName(value = "first_page")
    public FirstPageModule firstPage;

    @SerializedName("summary_page")
    public SummaryModule summaryPage;

    @SerializedName("moment_page")
    public MomentModule momentPage;

    @SerializedName("social_page")
    public SocialModule socialPage;

    @SerializedName("geographic_page")
    public GeographicModule geographicPage;

    @SerializedName("follower_page")
    public FollowerModule followerPage;

    @SerializedName("first_stream_timestamp")
    public long firstStreamTimestamp;
}
