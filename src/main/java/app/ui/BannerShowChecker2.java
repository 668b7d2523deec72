/*
 * Decides whether banner text should be shown, given the context, the feed item, the banner data,
 * the channel name and the candidate text.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

public interface BannerShowChecker2 {
    boolean shouldShow(Context context,
                       Aweme aweme,
                       BannerCommonStruct bannerStruct,
                       CharSequence channelName,
                       CharSequence text);
}
