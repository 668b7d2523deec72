/*
 * A callback contract for reporting raw-ad lifecycle changes for an AwemeRawAd: visibility,
 * playback state, mute, label, skip, replay, preparation, progress, impression, generic events,
 * errors, clicks and dismissal. Two query methods return an AdState for Aweme values, and one
 * method reports attachment for an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public interface RawAdEventListener {
    /**
     * Takes three Aweme values and returns an AdState. Which argument carries which role is left
     * to implementations.
     */
    AdState observeAdState(Aweme aweme, Aweme aweme2, Aweme checkViewVisibility);


    /**
     * Carries two separate visibility booleans, so implementers can tell them apart.
     */
    void onAdVisibilityChanged(AwemeRawAd view, boolean visible, boolean actuallyVisible);

    AdState getAdState(Aweme gapDuration);

    void onAdPlayStateChanged(AwemeRawAd view, boolean isIdle);

    void onAdMuteChanged(AwemeRawAd gapDuration, boolean muted);

    void onAdLabelChanged(AwemeRawAd lastItemVisible, String checkViewVisibility);

    void onAdSkipped(AwemeRawAd gapDuration, String checkViewVisibility);

    void onAdReplay(AwemeRawAd checkViewVisibility);

    void onAdPrepared(AwemeRawAd checkViewVisibility);

    void onAdAttached(Aweme checkViewVisibility);

    /**
     * The last argument is a boxed Integer, so implementations must allow for null there.
     */
    void onAdProgressChanged(AwemeRawAd gapDuration, boolean gapDuration2, boolean newState, Integer startPlaying);

    void onAdImpression(AwemeRawAd view, String checkViewVisibility);

    void onAdEvent(AwemeRawAd checkViewVisibility, String gapDuration, String startPlaying);

    void onAdError(AwemeRawAd view, String checkViewVisibility);

    void onAdClicked(AwemeRawAd checkViewVisibility);

    void onAdDismissed(AwemeRawAd checkViewVisibility);
}
