/*
 * Derives the text label for a video and makes sure a video marked new carries a matching tag.
 * getLabelText prefers the fixed text "New" and otherwise falls back to the English title of the
 * video's tag. ensureNewLabelTag writes that same "New" text into a fresh tag only when the
 * existing tag has no title.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.discover.model.VideoTag;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class AwemeLabelUtils {

    public static final int DEFAULT_INDEX = 0;

    public static final String getLabelText(Aweme aweme) {
        String text;
        VideoTag videoTag;
        // A null video, missing Video, missing tag or null English title all give an empty string,
        // never null.
        if (aweme == null) {
            return "";
        }
        text = "";
        // A newLabel of 1 wins over any tag title, so a video with both is labelled "New".
        if (aweme.getNewLabel() == 1) {
            text = "New";
        } else {
            Video _video = aweme.getVideo();
            if (_video == null) {
                return text;
            }
            videoTag = _video.getVideoTag();
            if (videoTag == null) {
                return text;
            }
            String label = videoTag.getEnglishTitle();
            if (label == null) {
                return text;
            }
            text = label;
        }
        return text;
    }

    /**
     * Gives a video with the "New" label a video tag titled "New" when it has no tag title yet.
     */
    public static final void ensureNewLabelTag(Aweme aweme) {
        String labelText = "";
        if (aweme != null && aweme.getNewLabel() == 1) {
            labelText = "New";
        }
        // Any newLabel other than 1, or a null video, leaves the video untouched.
        if (TextUtils.isEmpty(labelText)) return;

        Video video;
        VideoTag videoTag;
        String tagText = "";

        if (aweme != null && (video = aweme.getVideo()) != null) {
            if ((videoTag = video.getVideoTag()) != null) {
                tagText = videoTag.getTitle();
            }
        }
        // This checks getTitle, not the English title that getLabelText reads; a non-empty title
        // is kept, while an empty or missing one is replaced by a new tag titled "New".
        if (TextUtils.isEmpty(tagText)) {
            if (aweme != null && (video = aweme.getVideo()) != null) {
                VideoTag _videoTag = new VideoTag();
                _videoTag.setTitle(labelText);
                video.setVideoTag(_videoTag);
            }
        }
    }
}
