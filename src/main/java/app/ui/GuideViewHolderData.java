/*
 * Adapts a guide card to PlayerVideo with only a few live members. getKey yields the first play
 * URL of the card's Aweme, or an empty string when any step in that chain is null. getPlayToken
 * returns a fixed token, and getPreloadQualities wraps the same card in a single
 * GuideListVideoSource. Every other getter returns null, zero or an empty string, and prepare,
 * stop, resume and the dimension methods have empty bodies.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideListCard;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Playback data for a guide card. */
public final class GuideViewHolderData implements PlayerVideo {
    /**
     * Shared with the GuideListVideoSource built in getPreloadQualities, so both derive keys from
     * the same Aweme at call time.
     */
    public final MiniDramaDNUGuideListCard card;

    @Override
    public final long getDuration() {
        return 0;
    }

    @Nullable
    @Override
    public final HashMap<String, Object> getExtraParams() {
        return null;
    }

    @Nullable
    @Override
    public final SimVideoUrlModel getVideoUrlModel() {
        return null;
    }

    @Override
    public final void getVideoWidth() {
    }

    @Override
    public final void getVideoHeight() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void stop() {
    }

    @Nullable
    @Override
    public final List getQualityList() {
        return null;
    }

    @Nullable
    @Override
    public final LoadInfo getSourceInfo() {
        return null;
    }

    @Nullable
    @Override
    public final CacheInfo4 getRenderView() {
        return null;
    }

    @Override
    public final void resume() {
    }

    @Nullable
    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @NotNull
    @Override
    public final String getPlayToken() {
        // Fixed token, identical for every instance whatever card it holds.
        return "mini_drama_dnu_guide_view_holder";
    }

    @Override
    public final void getAspectRatio() {
    }

    @NonNull
    @Override
    public final String getKey() {
        Aweme aweme;
        Video video;
        UrlModel playAddr;
        List<String> urlList;
        String str;
        // Same URL chain as GuideListVideoSource.getKey, so for one card state this video's key
        // and its preload quality's key match.
        if (!((aweme = this.card.aweme) == null || (video = aweme.getVideo()) == null || (playAddr = video.getPlayAddr()) == null || (urlList = playAddr.getUrlList()) == null || (str = (String) ListUtils17.firstOrNull(urlList)) == null)) {
            return str;
        }
        return "";
    }

    @Nullable
    @Override
    public final String getMeta() {
        return null;
    }

    @NonNull
    @Override
    public final String getRatio() {
        return "";
    }

    @Nullable
    @Override
    public final VideoRequest getRequest() {
        return null;
    }

    @Nullable
    @Override
    public final String getFormat() {
        return null;
    }

    @Nullable
    @Override
    public final PlayerConfig4 getPlayerConfig() {
        return null;
    }

    @NonNull
    @Override
    public final List<GuideListVideoSource> getPreloadQualities() {
        // Creates a new source on each call, each holding this card; the list always has exactly
        // one element.
        return ListUtils16.listOf(new GuideListVideoSource[]{new GuideListVideoSource(this.card)});
    }

    public GuideViewHolderData(MiniDramaDNUGuideListCard listCard) {
        this.card = listCard;
    }
}
