/*
 * Describes a guide card's video as a single quality entry identified by the first play URL of the
 * card's Aweme. getCodec, getKey and getUrls each walk aweme, video, playAddr and urlList and take
 * the first entry, falling back to an empty string when any step yields null. Every other field is
 * fixed: zero numbers, an empty gear name, a null access key and URI, and a prefetch that does
 * nothing.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUGuideListCard;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Video source for guide list. */
public final class GuideListVideoSource implements VideoQuality {
    /**
     * Read on every call, so later changes to card.aweme are reflected in the next result.
     */
    public final MiniDramaDNUGuideListCard card;

    @Override
    public final void prefetch() {
    }

    @Nullable
    @Override
    public final String getAccessKey() {
        return null;
    }

    @NotNull
    @Override
    public final String getCodec() {
        Aweme aweme;
        Video video;
        UrlModel playAddr;
        List<String> urlList;
        String str;
        // Returns the first play URL itself; for example, urlList [u1, u2] gives u1, while a null
        // Video gives an empty string.
        if (!((aweme = this.card.aweme) == null || (video = aweme.getVideo()) == null || (playAddr = video.getPlayAddr()) == null || (urlList = playAddr.getUrlList()) == null || (str = (String) ListUtils17.firstOrNull(urlList)) == null)) {
            return str;
        }
        return "";
    }

    @Override
    public final int getBitRate() {
        return 0;
    }

    @NotNull
    @Override
    public final String getGearName() {
        return "";
    }

    @NotNull
    @Override
    public final String getKey() {
        Aweme aweme;
        Video video;
        UrlModel playAddr;
        List<String> urlList;
        String str;
        // Uses the same chain as getCodec, so for one card state the key and codec are equal.
        if (!((aweme = this.card.aweme) == null || (video = aweme.getVideo()) == null || (playAddr = video.getPlayAddr()) == null || (urlList = playAddr.getUrlList()) == null || (str = (String) ListUtils17.firstOrNull(urlList)) == null)) {
            return str;
        }
        return "";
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

    @NotNull
    @Override
    public final List<String> getUrls() {
        // Always returns a one-element list: a missing URL becomes an empty-string entry, not an
        // empty list.
        String[] strArr = new String[1];
        Aweme aweme = this.card.aweme;
        Video video = aweme != null ? aweme.getVideo() : null;
        UrlModel playAddr = video != null ? video.getPlayAddr() : null;
        List<String> urlList = playAddr != null ? playAddr.getUrlList() : null;
        String url;
        if (urlList == null || (url = (String) ListUtils17.firstOrNull(urlList)) == null) {
            url = "";
        }
        strArr[0] = url;
        return ListUtils16.listOf(strArr);
    }

    @Nullable
    @Override
    public final String getUri() {
        return null;
    }

    public GuideListVideoSource(MiniDramaDNUGuideListCard listCard) {
        this.card = listCard;
    }
}
