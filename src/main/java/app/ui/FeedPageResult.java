/*
 * An immutable result for one loaded feed page. It groups the main content feed, a side feed, an
 * extra feed, the voucher list, the auction follow list, the banner, the server style config, and
 * the cursor paired with the next cursor. Repository load calls return it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.AuctionFollowListData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ContentFeedData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ServerConfigStyle;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.WesternChannelVoucherListData;

public final class FeedPageResult {

    public final AuctionFollowListData auctionFollowList;

    public final BannerData bannerData;

    public final ContentFeedData contentFeed;

    public final String cursor;

    public final ContentFeedData extraFeed;

    public final String nextCursor;

    public final ContentFeedData sideFeed;

    public final ServerConfigStyle style;

    public final WesternChannelVoucherListData voucherList;

    /**
     * The arguments come in this order: content feed, voucher list, auction follow list, banner,
     * style, cursor, next cursor, side feed, extra feed. That order differs from the field order,
     * and the three ContentFeedData and two String parameters can be swapped without a compile
     * error. No argument is checked, so any field may be null.
     */
    public FeedPageResult(ContentFeedData contentFeedData, WesternChannelVoucherListData westernChannelVoucherListData, AuctionFollowListData auctionFollowListData, BannerData bannerData2, ServerConfigStyle serverConfigStyle, String str, String str2, ContentFeedData contentFeedData2, ContentFeedData contentFeedData3) {
        this.contentFeed = contentFeedData;
        this.voucherList = westernChannelVoucherListData;
        this.auctionFollowList = auctionFollowListData;
        this.bannerData = bannerData2;
        this.style = serverConfigStyle;
        this.cursor = str;
        this.nextCursor = str2;
        this.sideFeed = contentFeedData2;
        this.extraFeed = contentFeedData3;
    }
}
