/*
 * Normalizes a share type name to a fixed key through two static methods. Both lowercase the input
 * and match post, video and comment exactly. When the name is null or nothing matches, they return
 * it unchanged and not lowercased.
 */
package app.ui;

import java.util.Locale;

public final class ShareModes {
    public static final String normalizeShareName(String name) {
        String normalized = name;
        if (normalized != null) {
            // Locale.ROOT makes the lowercasing independent of the device locale, so VIDEO still
            // matches in a Turkish locale.
            String lowerCase = normalized.toLowerCase(Locale.ROOT);
            if (lowerCase != null) {
                int hashCode = lowerCase.hashCode();
                if (hashCode != 3446944) {
                    if (hashCode == 112202875 && lowerCase.equals("video")) {
                        // In this method both post and video map to share_video; for example, Post
                        // gives share_video, while Photo is returned as is.
                        return "share_video";
                    } else if (hashCode == 950398559 && lowerCase.equals("comment")) {
                        normalized = "share_comment";
                    }
                } else if (lowerCase.equals("post")) {
                    return "share_video";
                }
            }
        }
        return normalized;
    }

    public static final String normalizeModeName(String name) {
        String normalized = name;
        if (normalized != null) {
            String lowerCase = normalized.toLowerCase(Locale.ROOT);
            if (lowerCase != null) {
                int hashCode = lowerCase.hashCode();
                if (hashCode != 3446944) {
                    if (hashCode == 112202875 && lowerCase.equals("video")) {
                        return "video_mode";
                    } else if (hashCode == 950398559 && lowerCase.equals("comment")) {
                        // Here comment yields an empty string instead of the input, so Comment
                        // gives an empty string and Post gives photo_mode.
                        normalized = "";
                    }
                } else if (lowerCase.equals("post")) {
                    return "photo_mode";
                }
            }
        }
        return normalized;
    }
}
