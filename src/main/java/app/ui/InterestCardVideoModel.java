/*
 * Adapts an interest card cell component to PlayerVideo. getKey asks the component's reselection
 * service for the video key and falls back to an empty string. getBitRates wraps the same
 * component in one InterestCardGear. Every other getter returns null, 0 or a constant, and
 * prepare, reset and release do nothing.
 */
package app.ui;

import X._0zQS;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class InterestCardVideoModel implements PlayerVideo {
    /**
     * Read on each call, so a reselection service set or cleared later changes getKey.
     */
    public final InterestCardCellComponent component;

    public InterestCardVideoModel(InterestCardCellComponent interestCardCellComponent) {
        this.component = interestCardCellComponent;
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
    public final List<InterestCardGear> getBitRates() {
        // One gear per call, built on the same component, so the list always has exactly one
        // entry.
        return _0zQS.LJIILJJIL(new InterestCardGear[]{new InterestCardGear(this.component)});
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @Override
    public final String getSourceId() {
        // The same constant for every instance; getKey is what separates instances.
        return "id_interests_reselection_card";
    }

    @Override
    public final void getAspectRatio() {
    }

    @Override
    public final long getDuration() {
        // Reports no duration; playback details are not supplied through this model.
        return 0;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final String getKey() {
        String key;
        IInterestReselectionService iInterestReselectionService = this.component.reselectionService;
        // Never returns null: a missing service or a null key both give "", while a service key
        // "v1" is returned as is.
        return (iInterestReselectionService == null || (key = iInterestReselectionService.getVideoKey()) == null) ? "" : key;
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
