/*
 * Sends analytics events for avatar creation, picture stylization, picture upload and resource
 * download. Each static method copies its arguments into a new string map, converting numbers with
 * String.valueOf and booleans to "1" or "0". It then passes the map to EventReporter9.report under
 * a fixed event name, with null and true as the last two arguments. No state is kept between
 * calls.
 */
package app.ui;

import java.util.HashMap;

public final class AvatarStatsReporter {
    public static final int DEFAULT_STATUS = 0;
    /**
     * Reports one avatar creation attempt; userImage is sent as image_uri, and isTimeout true
     * becomes is_timeout "1".
     */
    public static void reportCreateAvatar(long styleId, long avatarId,
                                          String userImage,
                                          int duration,
                                          boolean isSucceed,
                                          int errorCode,
                                          String errorMsg,
                                          boolean isTimeout) {
        // HashMap accepts null values, so a null userImage or errorMsg is stored as a null entry
        // instead of failing here.
        HashMap<String, String> params = new HashMap<>();
        params.put("style_id", String.valueOf(styleId));
        params.put("avatar_id", String.valueOf(avatarId));
        params.put("image_uri", userImage);
        params.put("duration", String.valueOf(duration));
        params.put("is_succeed", isSucceed ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", errorMsg);
        params.put("is_timeout", isTimeout ? "1" : "0");
        EventReporter9.report("livesdk_multi_guest_avatar_create_avatar", params, null, true);
    }

    /**
     * Reports one stylization attempt; unlike creation it carries is_cached and origin_image_uri
     * but no avatar_id.
     */
    public static void reportStylizedPicture(long styleId,
                                             String originImageUri,
                                             int duration,
                                             boolean isSucceed,
                                             boolean isCached,
                                             int errorCode,
                                             String errorMsg,
                                             boolean isTimeout) {
        HashMap<String, String> params = new HashMap<>();
        params.put("style_id", String.valueOf(styleId));
        params.put("origin_image_uri", originImageUri);
        params.put("duration", String.valueOf(duration));
        params.put("is_succeed", isSucceed ? "1" : "0");
        params.put("is_cached", isCached ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", errorMsg);
        params.put("is_timeout", isTimeout ? "1" : "0");
        EventReporter9.report("livesdk_multi_guest_avatar_stylized_picture", params, null, true);
    }

    /**
     * Reports a picture upload with only duration, the success flag and the error fields, e.g.
     * duration 1200 and isSucceed false give duration "1200" and is_succeed "0".
     */
    public static void reportUploadPicture(int duration,
                                           int errorCode,
                                           String errorMsg,
                                           boolean isSucceed) {
        HashMap<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(duration));
        params.put("is_succeed", isSucceed ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", errorMsg);
        EventReporter9.report("livesdk_multi_guest_avatar_upload_picture", params, null, true);
    }

    /**
     * Reports the resource download outcome for one avatar. Its argument order differs from the
     * other methods, with errorMsg first and isSucceed last, so callers must match it by position.
     */
    public static void reportDownloadResources(String errorMsg,
                                               int duration,
                                               int errorCode,
                                               long avatarId,
                                               boolean isSucceed) {
        HashMap<String, String> params = new HashMap<>();
        params.put("avatar_id", String.valueOf(avatarId));
        params.put("duration", String.valueOf(duration));
        params.put("is_succeed", isSucceed ? "1" : "0");
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", errorMsg);
        EventReporter9.report("livesdk_multi_guest_avatar_download_resources", params, null, true);
    }
}
