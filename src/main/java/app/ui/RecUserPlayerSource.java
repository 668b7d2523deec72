/*
 * Minimal player video backed by a recommended-user big card: the key is the holder's video URL
 * value, the preload list holds one RecUserVideoSource over the same holder, and the play token is
 * fixed. Most other getters return null, 0 or an empty string and the lifecycle methods do
 * nothing, so callers get no format, config, duration or track data from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.feed.TTRecUserBigCardViewHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class RecUserPlayerSource implements PlayerVideo {
    public final TTRecUserBigCardViewHolder holder;

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public String getKey() {
        // Read from the holder on each call rather than stored here.
        return (String) holder.videoUrl.getValue();
    }

    @Override
    public VideoRequest getRequest() {
        return null;
    }

    @Override
    public PlayerConfig getConfig() {
        return null;
    }

    @Override
    public HashMap getExtras() {
        return null;
    }

    @Override
    public CacheInfo getRenderView() {
        return null;
    }

    @Override
    public List getQualityList() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    @Override
    public String getMeta() {
        return null;
    }

    @Override
    public void getVideoHeight() {
    }

    @Override
    public String getRatio() {
        return "";
    }

    @Override
    public void getVideoWidth() {
    }

    @Override
    public void getAspectRatio() {
    }

    @Override
    public LoadInfo getSourceInfo() {
        return null;
    }

    @Override
    public TrackInfo getTrackInfo() {
        return null;
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public SimVideoUrlModel getVideoUrlModel() {
        return null;
    }

    @Override
    public List<RecUserVideoSource> getPreloadQualities() {
        // A new one-element list with a new source object is built on each call.
        return ListUtils.listOf(new RecUserVideoSource[]{new RecUserVideoSource(holder)});
    }

    @Override
    public String getPlayToken() {
        // Fixed token shared by every instance.
        return "big_card_view_holder";
    }

    public RecUserPlayerSource(TTRecUserBigCardViewHolder tTRecUserBigCardViewHolder) {
        this.holder = tTRecUserBigCardViewHolder;
    }
}
