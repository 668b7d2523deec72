/*
 * Adapts a friends guide card view holder to PlayerVideo. Only the key, source id, bit rates and
 * ratio carry data. Every other getter returns null or 0, and the lifecycle methods do nothing.
 * The key and the single gear both come from the holder's videoUrl, read at call time, so a
 * changed URL shows up on the next call.
 */
package app.ui;

import X._0zQS;

import com.ss.android.ugc.aweme.friendstab.guidecard.ui.FriendsFYPGuideCardViewHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class FriendsGuideVideoModel implements PlayerVideo {
    /**
     * Shared with the GuideCardGear built in getBitRates, so both report the same videoUrl.
     */
    public final FriendsFYPGuideCardViewHolder holder;

    public FriendsGuideVideoModel(FriendsFYPGuideCardViewHolder friendsFYPGuideCardViewHolder) {
        this.holder = friendsFYPGuideCardViewHolder;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final PlayerConfig getPlayerConfig() {
        return null;
    }

    @Override
    public final HashMap getExtraParams() {
        return null;
    }

    @Override
    public final SimVideoUrlModel getSimVideoUrlModel() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final List getExtraList() {
        return null;
    }

    @Override
    public final LoadInfo getLoadInfo() {
        return null;
    }

    @Override
    public final CacheInfo getCacheInfo() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final List<GuideCardGear> getBitRates() {
        // Builds one gear for the same holder on every call, so the list always holds exactly one
        // entry.
        return _0zQS.LJIILJJIL(new GuideCardGear[]{new GuideCardGear(this.holder)});
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @Override
    public final String getSourceId() {
        // The same constant for every instance; getKey is what tells instances apart.
        return "big_card_view_holder";
    }

    @Override
    public final void getAspectRatio() {
    }

    @Override
    public final long getDuration() {
        // Reports no duration, and the lifecycle methods above keep no state.
        return 0;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final String getKey() {
        // Matches the gear's getKey and its single URL, so model and gear share one key.
        return this.holder.videoUrl;
    }

    @Override
    public final String getMeta() {
        return null;
    }

    @Override
    public final String getRatio() {
        // An empty string rather than null, unlike most other getters here.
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
