/*
 * Single quality entry for a recommended-user big card video: the URL list, key and codec all
 * return the holder's video URL value, while the remaining getters return null, 0 or an empty
 * string and prefetch does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.feed.TTRecUserBigCardViewHolder;

import java.util.List;

public final class RecUserVideoSource implements VideoQuality {
    public final TTRecUserBigCardViewHolder holder;

    @Override
    public List<String> getUrls() {
        // One-element list built afresh on each call.
        List<String> listOf = ListUtils.listOf(new String[]{(String) holder.videoUrl.getValue()});
        return listOf;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public String getKey() {
        TTRecUserBigCardViewHolder bigCardViewHolder = holder;
        String key = (String) bigCardViewHolder.videoUrl.getValue();
        return key;
    }

    @Override
    public int getBitRate() {
        return 0;
    }

    @Override
    public String getCodec() {
        // Returns the URL value too, not a codec name.
        return (String) holder.videoUrl.getValue();
    }

    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public String getGearName() {
        return "";
    }

    @Override
    public String getAccessKey() {
        return null;
    }

    @Override
    public int getQualityType() {
        // Quality type and level are both 0 for this entry.
        return 0;
    }

    @Override
    public int getQualityLevel() {
        return 0;
    }

    public RecUserVideoSource(TTRecUserBigCardViewHolder tTRecUserBigCardViewHolder) {
        this.holder = tTRecUserBigCardViewHolder;
    }

    @Override
    public final void prefetch() {
    }
}
