/*
 * Static check for whether a track type is video; a null type yields false.
 */
package app.ui;

public final class MediaTypeUtils {

    public static final int defaultValue = 0;

    public static boolean isVideo(TrackType trackType) {
        return trackType == TrackType.VIDEO;
    }
}
