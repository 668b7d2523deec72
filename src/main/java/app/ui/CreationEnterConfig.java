/*
 * Holds shared shoot-way settings and copies a ShortVideoContext into event parameters.
 * reportShootParams writes the context's ids, shoot way and entry fields into an EventParams4.
 * normalizeShootWay folds a fixed set of shoot ways into "camera".
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;

public final class CreationEnterConfig {
    public static final CreationEnterConfig INSTANCE = new CreationEnterConfig();
    public static final List<String> supportedShootWays = ListUtils9.listOf(new String[]{"camera", "clip", "story_with_ab_roll"});
    public static String defaultShootWay = "by_default";

    public static void reportShootParams(EventParams4 extras, ShortVideoContext context) {
        extras.putString("creation_id", context.getCreationId());
        extras.putString("shoot_way", context.shootWay);
        // Unlike the putString calls around it, putInt takes the value first and the key second.
        extras.putInt(context.draftId, "draft_id");
        extras.putString("shoot_enter_from", context.enterFrom);
        extras.putString("shoot_enter_method", context.enterMethod);
        // enterMethod is written under two keys, shoot_enter_method and enter_method.
        extras.putString("enter_method", context.enterMethod);
        // This walks down through nested objects, so creativeModel, initialModel and dmCameraModel
        // must all be non-null or the call throws.
        extras.putString("enter_dm", context.creativeModel.initialModel.dmCameraModel.enterDM);
    }

    // Text, photo and fixed-length video shoot ways are all reported as "camera".
    public static String normalizeShootWay(String shootWay) {
        // Each case matches on hashCode and then confirms with equals, because different strings
        // can share a hash. For example, "video_60" lands in case 1151385854, equals matches, the
        // switch breaks, and "camera" is returned. A null shootWay throws NullPointerException.
        switch (shootWay.hashCode()) {
            case 3556653:
                if (!shootWay.equals("text")) {
                    return shootWay;
                }
                break;
            case 106642994:
                if (!shootWay.equals("photo")) {
                    return shootWay;
                }
                break;
            case 1151385704:
                if (!shootWay.equals("video_15")) {
                    return shootWay;
                }
                break;
            case 1151385854:
                if (!shootWay.equals("video_60")) {
                    return shootWay;
                }
                break;
            case 1333218597:
                if (!shootWay.equals("video_180")) {
                    return shootWay;
                }
                break;
            case 1333223154:
                if (!shootWay.equals("video_600")) {
                    return shootWay;
                }
                break;
            // Any other hash, such as the hash of "clip", returns the input unchanged.
            default:
                return shootWay;
        }
        return "camera";
    }
}
