package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Routes ad actions: click handling with a jump callback, load notification, opening the ad page
 * and an interception check.
 */
public interface AdRouter extends AdLaunchTarget {
    boolean handleAdClick(Context context, Aweme aweme, int i, AdJumpCallback adJumpCallback);

    void onAdLoaded(AwemeRawAd awemeRawAd);

    void openAdPage(Context context, Aweme aweme);

    boolean shouldInterceptAd(Context context, Aweme aweme);
}
