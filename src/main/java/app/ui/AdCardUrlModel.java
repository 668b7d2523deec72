/*
 * Presents an ad card's play token as a single-entry VideoQuality. The codec, the key and the
 * one-element URL list all read holder.playToken.getValue(). The numeric getters return 0, access
 * key and URI return null, the gear name is empty and prefetch does nothing. For a token value of
 * "abc", getKey and getCodec return "abc" and getUrls returns ["abc"].
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardViewHolder;

import java.util.List;

public final class AdCardUrlModel implements VideoQuality {
    /**
     * The token is read again on every call, so a change to the holder's token shows up in later
     * results.
     */
    public final AdCardViewHolder holder;

    @Override
    public final String getCodec() {
        return (String) this.holder.playToken.getValue();
    }

    @Override
    public final String getKey() {
        return (String) this.holder.playToken.getValue();
    }

    @Override
    public final List<String> getUrls() {
        return ListUtils.listOf(new String[]{(String) this.holder.playToken.getValue()});
    }

    public AdCardUrlModel(AdCardViewHolder adCardViewHolder) {
        this.holder = adCardViewHolder;
    }

    @Override
    public final int getQualityLevel() {
        return 0;
    }

    @Override
    public final void prefetch() {
    }

    @Override
    public final String getAccessKey() {
        return null;
    }

    @Override
    public final int getBitRate() {
        return 0;
    }

    @Override
    public final String getGearName() {
        return "";
    }

    @Override
    public final int getQualityType() {
        return 0;
    }

    @Override
    public final long getSize() {
        return 0L;
    }

    @Override
    public final String getUri() {
        return null;
    }
}
