/*
 * Collects friends feed request settings and turns them into a FeedLoadParams through build. Only
 * the page type, load type and tag come from the constructor, and the page limit is fixed at 1.
 * Mutable fields such as pageToken must be set before build, which copies their current values.
 */
package app.ui;

public final class FriendsFeedRequest {
    public static final int DEFAULT_FLAG = 0;
    public final Integer extraId = 0;
    public String extraInfo = "";
    public String extraJson = "";
    public boolean isCache;
    public boolean isFirstPage;
    public boolean isFromCache;
    public final String loadTag;
    public final int loadType;
    public final int pageLimit;
    public String pageToken = "";
    public final EmptyList2 pageTokenList = EmptyList2.INSTANCE;
    public final int pageType;

    public FriendsFeedRequest(int i, int i2, String str) {
        this.pageType = i;
        this.loadType = i2;
        this.loadTag = str;
        this.pageLimit = 1;
    }

    public final FeedLoadParams build() {
        return new FeedLoadParams(this.pageType, this.loadType, this.pageLimit, this.loadTag, this.pageToken, this.extraId, this.extraInfo, this.pageTokenList, this.extraJson, this.isFirstPage, this.isCache, this.isFromCache);
    }
}
