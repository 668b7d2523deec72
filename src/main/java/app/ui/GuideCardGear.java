/*
 * Single quality entry for a guide card video. The codec, key and URL list all return the holder's
 * videoUrl, read on each call. Level, bit rate, quality type and size are all 0, and prefetch does
 * nothing.
 */
package app.ui;

import X._0zQS;

import com.ss.android.ugc.aweme.friendstab.guidecard.ui.FriendsFYPGuideCardViewHolder;

import java.util.List;

public final class GuideCardGear implements VideoQuality {
    public final FriendsFYPGuideCardViewHolder holder;

    public GuideCardGear(FriendsFYPGuideCardViewHolder friendsFYPGuideCardViewHolder) {
        this.holder = friendsFYPGuideCardViewHolder;
    }

    @Override
    public final int getQualityLevel() {
        return 0;
    }

    @Override
    public final void prefetch() {
    }

    @Override
    public final String getCodec() {
        // Returns the same string as getKey and the only element of getUrls.
        return this.holder.videoUrl;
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
        // An empty string rather than null, while getAccessKey and getUri return null.
        return "";
    }

    @Override
    public final String getKey() {
        return this.holder.videoUrl;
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

    @Override
    public final List<String> getUrls() {
        // A one-element list built fresh per call from the current videoUrl.
        return _0zQS.LJIILJJIL(new String[]{this.holder.videoUrl});
    }
}
