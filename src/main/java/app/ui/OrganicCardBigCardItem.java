/*
 * Adapts an organic card view holder to the PlayerVideo interface for the big card. Only the key,
 * play token key and preload list carry data, drawn from the holder's video URL or a fixed string;
 * the other getters return null, zero or an empty string and the playback methods do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardViewHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class OrganicCardBigCardItem implements PlayerVideo {
    public final OrganicCardViewHolder holder;

    @Override
    public final HashMap getRenderView() {
        return null;
    }

    @Override
    public final LoadInfo getPlaybackInfo() {
        return null;
    }

    @Override
    public final PlaybackInfo getPlaybackInfoAlt() {
        return null;
    }

    @Override
    public final SimVideoUrlModel getPlayToken() {
        return null;
    }

    /**
     * Fixed token key, the same for every instance whatever the holder.
     */
    @Override
    public final String getPlayTokenKey() {
        return "big_card_view_holder";
    }

    /**
     * Each call builds a new one-element list with a fresh media source over the same holder.
     */
    @Override
    public final List<OrganicCardMediaSource> getPreloadQualities() {
        return CollectionsJvm.listOf(new OrganicCardMediaSource(this.holder));
    }

    @Override
    public final List getQualityList() {
        return null;
    }

    @Override
    public final PlayerConfig4 getSourceInfo() {
        return null;
    }

    @Override
    public final VideoExtraInfo getExtraInfo() {
        return null;
    }

    /**
     * Read from the holder's videoUrl on each call, so it follows that value rather than one taken
     * at construction.
     */
    @Override
    public final String getKey() {
        return (String) this.holder.videoUrl.getValue();
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final String getMeta() {
        return null;
    }

    /**
     * Empty string rather than null, unlike most other getters here.
     */
    @Override
    public final String getRatio() {
        return "";
    }

    @Override
    public final VideoRequest getRequest() {
        return null;
    }

    @Override
    public final void getVideoHeight() {
    }

    @Override
    public final void getVideoWidth() {
    }

    @Override
    public final void getAspectRatio() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void stop() {
    }

    public OrganicCardBigCardItem(OrganicCardViewHolder organicCardViewHolder) {
        this.holder = organicCardViewHolder;
    }
}
