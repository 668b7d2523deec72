/*
 * Holds shared feed-cache state as static fields and decides whether a feed item may be cached.
 * isCacheable runs a series of checks, several of them switched by experiment flags, and joins
 * them into one conjunction, so an item must pass every check to be cacheable.
 * runIfExperimentEnabled gates an arbitrary action on ExperimentFlags7.isEnabled.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Audio;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.TtsInfos;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.video.TranslatedVideo;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AwemeFilter {
    public static DelayedFeedConsumer cacheHelper;
    /**
     * Subscription stored by FeedListLoadTask.
     */
    public static Disposable8 disposable;
    public static FeedItemList feedItemList;
    /**
     * Set true by PageSelectedTask3 after it creates an UnconsumedFeedCache, so later page
     * selections skip that step.
     */
    public static boolean loaded;
    public static final AtomicBoolean refreshFlag = new AtomicBoolean(false);
    /**
     * Filled by AddAidTask.
     */
    public static final HashSet<String> selectedAids = new HashSet<>();
    /**
     * Starts true and is set back to true by ResetNeedsRefreshTask.
     */
    public static boolean needsRefresh = true;

    public static boolean isCacheable(Aweme aweme) {
        boolean isAd = aweme.isAd();
        boolean result = false;
        // Ads, live items and story items are rejected outright.
        int notAdOrLive = (!isAd && !AwemeSaaSExtKt.isLive(aweme) && !AwemeTypeChecker2.isStoryAweme(aweme)) ? 1 : 0;

        boolean dashEnabled = (Boolean) ExperimentFlags7.filterDash.getValue();
        String fallbackFormat = null;
        boolean isNotDash = true;
        if (dashEnabled) {
            Video video = aweme.getVideo();
            // With the dash filter on, an item whose video format equals dash is rejected. A
            // missing video passes because TextUtils.equals(null, "dash") is false.
            if (TextUtils.equals(video != null ? video.format : fallbackFormat, "dash")) {
                isNotDash = false;
            }
        }

        boolean allowByteVc2 = (Boolean) ExperimentFlags7.allowByteVC2.getValue();
        Video video;

        boolean notByteVc2;
        // Unless ByteVC2 is allowed, an item whose video has ByteVC2 is rejected; a missing video
        // passes.
        if (!allowByteVc2 && (video = aweme.getVideo()) != null && video.hasByteVC2()) {
            notByteVc2 = false;
        } else {
            notByteVc2 = true;
        }

        boolean allowType150 = (Boolean) ExperimentFlags7.filterType150.getValue();
        boolean notType150;
        // When the type-150 flag is on, items of awemeType 150 are rejected.
        if (allowType150 && aweme.getAwemeType() == 150) {
            notType150 = false;
        } else {
            notType150 = true;
        }

        boolean enableTts = TtsConfig.isEnabled();
        boolean isNotTts = true;
        // With TTS enabled, an item whose audio has a non-empty TTS info list is rejected.
        if (enableTts) {
            Audio audio = aweme.getAudio();
            if (audio != null) {
                List<TtsInfos> ttsInfos = audio.getTtsInfos();
                if (ttsInfos != null && !ttsInfos.isEmpty()) {
                    isNotTts = false;
                }
            }
        }

        boolean enableTranslated = TranslatedVideoConfig.isEnabled();
        boolean isNotTranslated = true;
        // With translated video enabled, an item whose translated video carries a video is
        // rejected.
        if (enableTranslated) {
            TranslatedVideo translatedVideo = aweme.getTranslatedVideo();
            if (translatedVideo != null) {
                if (translatedVideo.getVideo() != null) {
                    isNotTranslated = false;
                }
            }
        }

        CacheKeyHelper.INSTANCE.getClass();
        String cachedAids = CacheKeyHelper.getCachedAids();
        String aid = aweme.getAid();
        // This is a plain substring test on the cached aid string, so any occurrence of the aid
        // text rejects the item.
        boolean notSameAid = !StringsKt.contains(cachedAids, aid, false);

        // Only cache type 0 passes.
        boolean isNotLiveType = AwemeBizOptExtKt.getAwemeCacheType(aweme) == 0;

        boolean enableCoHot = ExperimentFlags7.isWhitelistEnabled();
        boolean isCohotWhitelisted = true;
        // With the whitelist on, only aids present as keys in FeedCacheManager2.allowedAids pass.
        // With it off, every item passes this check.
        if (enableCoHot) {
            FeedCacheManager2.instance.getClass();
            if (!FeedCacheManager2.allowedAids.containsKey(aweme.getAid())) {
                isCohotWhitelisted = false;
            }
        }

        // All nine checks must hold; any single false one leaves the result false.
        if (notAdOrLive != 0 && isNotDash && notByteVc2 && notType150 && isNotTts && isNotTranslated && notSameAid && isCohotWhitelisted && isNotLiveType) {
            result = true;
        }

        return result;
    }

    public static void runIfExperimentEnabled(Function0 action) {
        // A null action is ignored, and nothing runs while the experiment is off.
        if (ExperimentFlags7.isEnabled() && action != null) {
            action.invoke();
        }
    }
}
