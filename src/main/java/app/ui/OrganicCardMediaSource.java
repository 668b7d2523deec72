/*
 * Single-quality media source for an organic card, built by OrganicCardBigCardItem; its key and
 * URL list come from the holder's videoUrl on each call, while bitrate, size, quality and the
 * other fields stay fixed at zero, null or empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardViewHolder;

import java.util.List;

public final class OrganicCardMediaSource implements VideoQuality {
    public final OrganicCardViewHolder holder;

    @Override
    public final String getAccessKey() {
        return null;
    }

    @Override
    public final int getBitRate() {
        return 0;
    }

    @Override
    public final String getCodec() {
        return (String) this.holder.videoUrl.getValue();
    }

    @Override
    public final String getGearName() {
        return "";
    }

    @Override
    public final String getKey() {
        return (String) this.holder.videoUrl.getValue();
    }

    @Override
    public final int getQualityLevel() {
        return 0;
    }

    @Override
    public final int getQualityType() {
        return 0;
    }

    @Override
    public final long getSize() {
        return 0;
    }

    @Override
    public final String getUri() {
        return null;
    }

    /**
     * One-element list holding the holder's current video URL; a new list on each call.
     */
    @Override
    public final List<String> getUrls() {
        return CollectionsJvm.listOf((String) this.holder.videoUrl.getValue());
    }

    /**
     * No-op: nothing is fetched ahead.
     */
    @Override
    public final void prefetch() {
    }

    public OrganicCardMediaSource(OrganicCardViewHolder organicCardViewHolder) {
        this.holder = organicCardViewHolder;
    }
}
