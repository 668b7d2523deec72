/*
 * Adapts an AdCardViewHolder to PlayerVideo so the player can address the ad card by its play
 * token. getKey and the single AdCardUrlModel in getPreloadQualities both read holder.playToken,
 * so the source and its quality report the same key. prepare, resume, stop and the void size and
 * aspect methods do nothing. The info, header, model, request, quality-list and render-view
 * getters return null, duration is 0 and ratio is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardViewHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class AdCardViewHolderSource implements PlayerVideo {
    public final AdCardViewHolder holder;

    @Override
    public final List<AdCardUrlModel> getPreloadQualities() {
        // Builds a new AdCardUrlModel on each call, and the list always has exactly one entry.
        return ListUtils.listOf(new AdCardUrlModel[]{new AdCardUrlModel(this.holder)});
    }

    @Override
    public final String getKey() {
        return (String) this.holder.playToken.getValue();
    }

    public AdCardViewHolderSource(AdCardViewHolder adCardViewHolder) {
        this.holder = adCardViewHolder;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final LoadInfo getSourceInfo() {
        return null;
    }

    @Override
    public final HashMap getHeaders() {
        return null;
    }

    @Override
    public final SimVideoUrlModel getVideoModel() {
        return null;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final List getQualityList() {
        return null;
    }

    @Override
    public final CacheInfo4 getRenderView() {
        return null;
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final VideoInfo getVideoInfo() {
        return null;
    }

    @Override
    public final String getHolderTag() {
        // Every instance returns this same constant tag.
        return "big_card_view_holder";
    }

    @Override
    public final void getAspectRatio() {
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final String getMeta() {
        return null;
    }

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
}
