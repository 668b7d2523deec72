/*
 * Reads a music's id and its log impression id, returning an empty string instead of null whenever
 * the music, its log data or the value is missing, so callers never receive null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class AVMusicUtil {
    public static String getMid(AVMusic music) {
        String mid;
        String str = "";
        if (music != null) {
            mid = music.getMid();
            if (mid != null) {
                return mid;
            }
        }
        return str;
    }

    public static String getImprId(AVMusic music) {
        String imprId;
        String str = "";
        if (!(music == null || music.getLogPb() == null)) {
            imprId = music.getLogPb().getImprId();
            if (imprId != null) {
                return imprId;
            }
        }
        return str;
    }
}
