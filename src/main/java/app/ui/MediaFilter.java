/*
 * Marks a media item too short when it is a video with a duration below 1000; 999 counts as too
 * short, 1000 does not, and non-videos never do.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaFilter {
    public static boolean isTooShortVideo(MediaModel mediaModel) {
        return mediaModel.isVideo() && mediaModel.duration < 1000L;
    }
}
