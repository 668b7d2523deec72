/*
 * Builds feed video event parameters from a context's aweme and mob-params provider. buildParams
 * first derives orientation, PGC and SRP string flags from the aweme, then attaches the provider's
 * parameter and the aweme. buildBasicParams and buildSimpleParams skip the flags and attach only
 * those two. The flags end up in FeedVideoParams2's key map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntryType;
import com.ss.android.ugc.aweme.music.model.Music;

/**
 * 生成 Feed 视频埋点参数。
 */
public final class FeedParamsFactory implements MobParamsProvider {
    @Override
    public EventParam3 buildParams(FeedParamContext context) {
        Aweme aweme = context.aweme;
        FeedVideoParams2 result = new FeedVideoParams2();
        // This is set before any null check; it is "1" or "0", while landscapePortrait below
        // carries the finer label.
        result.isLandscapePortrait = ContextUtils3.isLandscapeVideo(aweme) ? "1" : "0";
        // With no aweme or no video, landscapePortrait stays null.
        if (aweme == null || aweme.getVideo() == null) {
        } else {
            // Fake landscape is tested first, so a video that passes both tests is labeled
            // fake_landscape, not landscape.
            if (ContextUtils3.isFakeLandscapeVideo(aweme)) {
                result.landscapePortrait = "fake_landscape";
            } else if (ContextUtils3.isLandscapeVideo(aweme)) {
                result.landscapePortrait = "landscape";
            } else {
                result.landscapePortrait = "portrait";
            }
        }
        // A missing aweme or music gives isPgc "false"; otherwise the music's PGC flag is stored
        // as text through String.valueOf.
        if (aweme == null || aweme.getMusic() == null) {
            result.isPgc = "false";
            // A null aweme returns early with SRP flag "0", because the recommendation tag lookup
            // below needs a non-null aweme.
            if (aweme == null) {
                result.isInspirationSrpVideo = "0";
                FeedParam2 dueParam = null;
                IFeedMobParamsProvider newProvider = context.mobParamsProvider;
                if (newProvider != null) {
                    dueParam = newProvider.getParam();
                }
                result.feedParam = dueParam;
                result.aweme = context.aweme;
                return result;
            }
        } else {
            Music music = aweme.getMusic();
            result.isPgc = String.valueOf(music != null ? music.isPgc() : null);
        }
        RecReasonEntry recReasonTag = aweme.getRecReasonTag();
        // Only a recommendation tag whose type equals the SRP entry type marks the video "1".
        if (recReasonTag != null && recReasonTag.getType() == RecReasonEntryType.SRP.getType()) {
            result.isInspirationSrpVideo = "1";
        } else {
            result.isInspirationSrpVideo = "0";
        }
        FeedParam2 dueParam = null;
        IFeedMobParamsProvider newProvider = context.mobParamsProvider;
        if (newProvider != null) {
            dueParam = newProvider.getParam();
        }
        result.feedParam = dueParam;
        result.aweme = context.aweme;
        return result;
    }

    @Override
    public EventParam3 buildBasicParams(FeedParamContext context) {
        FeedVideoParams2 result = new FeedVideoParams2();
        FeedParam2 dueParam = null;
        IFeedMobParamsProvider newProvider = context.mobParamsProvider;
        if (newProvider != null) {
            dueParam = newProvider.getParam();
        }
        result.feedParam = dueParam;
        result.aweme = context.aweme;
        return result;
    }

    @Override
    public EventParam3 buildSimpleParams(FeedParamContext context) {
        FeedVideoParams2 result = new FeedVideoParams2();
        FeedParam2 dueParam = null;
        IFeedMobParamsProvider newProvider = context.mobParamsProvider;
        if (newProvider != null) {
            dueParam = newProvider.getParam();
        }
        result.feedParam = dueParam;
        result.aweme = context.aweme;
        return result;
    }
}
