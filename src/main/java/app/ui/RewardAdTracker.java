/*
 * Reports a reward ad play in up to three steps. First a first-party "play" event with the play
 * order, then third-party play tracking URLs when the ad has them, then a bid play event when one
 * is requested. Each step reads the container's host again.
 */
package app.ui;

import com.ss.android.ugc.aweme.RewardAdModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.ui.RewardAdContainer;

import kotlin.Pair;

import org.json.JSONObject;

public final class RewardAdTracker {

    public final static void trackPlay(RewardAdContainer adContainer, boolean bid) {
        try {
            AdEventTarget adHost = adContainer.adHost;
            int playOrder = adContainer.playOrder;
            // A null host or host model skips this event without error.
            if (adHost != null) {
                Object hostModel = adHost.getHostModel();
                if (hostModel != null) {
                    adHost.trackEvent(new AdOpenPageEvent("play",
                            MapFactory.mapOf(new Pair<>("play_order", playOrder)), 4), hostModel);
                }
            }
            AdEventTarget adHost2 = adContainer.adHost;
            int playOrder2 = adContainer.playOrder;
            if (adHost2 != null) {
                Object hostModel2 = adHost2.getHostModel();
                RewardAdModel type = adHost2.getRewardAdModel();
                AwemeRawAd awemeRawAd = type != null ? type.getAwemeRawAd() : null;
                UrlModel playTrackUrlList = awemeRawAd != null ? awemeRawAd.getPlayTrackUrlList() : null;
                // Third-party tracking needs a host model, a reward model with a raw ad, and a
                // play track URL list; if any of these is missing, the step is skipped.
                if (hostModel2 != null && playTrackUrlList != null && (adHost2 != null)) {
                    adHost2.track3rdPartyURL(new ThirdPartyTrackRequest(playTrackUrlList, "play",
                            new JSONObject().put("play_order", playOrder2), 8), hostModel2);
                }
            }
            // Runs even when the host is null; EventLogger19 receives the host as it is.
            if (bid) {
                EventLogger19.sendPlayEvent(adContainer.adHost, true, null, 12);
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked exception; this rethrows any throwable unchanged,
            // without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable itself is thrown and
        // the method never returns normally.
        throw (T) thrown;
    }
}
