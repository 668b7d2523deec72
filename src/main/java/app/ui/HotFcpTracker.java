/*
 * Keeps static counters and last-seen values for first-content-paint hits, mostly on the
 * "homepage_hot" enter-from, in fields shared by all callers. Its helpers add is_ad, hit_fcp and
 * aigc_theme_status parameters. recordFcpHit writes into a plain map, while fillHotParams and
 * recordAnchorEnter work on a ParamsBuilder.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.AIGCInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.a0;
import kotlin.text.u;

public final class HotFcpTracker {
    public static final HotFcpTracker instance = new HotFcpTracker();

    public static int anchorFcpCount;
    public static int anchorEnterCount;
    public static int fcpHitCount;
    public static int hotCount;
    public static String lastAwemeId = "";
    public static String lastAnchorType = "";
    public static String lastComponentKey = "";

    public static void recordFcpHit(Aweme aweme, Map map) {
        String str;
        // A null aweme and a non-ad aweme both give "0".
        if (aweme == null || !aweme.isAd()) {
            str = "0";
        } else {
            str = "1";
        }
        // The map is cast to HashMap before writing, so callers must pass one.
        HashMap hashMap = (HashMap) map;
        hashMap.put("is_ad", str);
        hashMap.put("hit_fcp", "true");
        AIGCInfo aigcInfo;
        if (aweme != null && (aigcInfo = aweme.aigcInfo) != null) {
            // str is reused: it becomes the AIGC label type as a string, or null when there is no
            // aweme or AIGC info.
            str = Integer.valueOf(aigcInfo.getAIGCLabelType()).toString();
        } else {
            str = null;
        }
        hashMap.put("aigc_theme_status", str);
        // Counts every call; there is no enter-from check.
        fcpHitCount += 1;
    }

    public static void recordAnchorEnter(ParamsBuilder paramsBuilder) {
        String enterFrom = paramsBuilder.getString("enter_from");
        String componentKey = paramsBuilder.getString("component_key");
        // Counts only when u.LJIJ accepts enterFrom against "homepage_hot" and a0.LJJIIJZLJL
        // accepts componentKey against "anchor".
        if (u.LJIJ("homepage_hot", enterFrom, true) && a0.LJJIIJZLJL(componentKey, "anchor", false)) {
            lastComponentKey = componentKey;
            anchorEnterCount += 1;
        }
    }

    public static void fillHotParams(ParamsBuilder paramsBuilder, Aweme aweme, String str, boolean isAnchor) {
        // On the hot path, is_ad and hit_fcp are added and either anchorFcpCount or fcpHitCount
        // goes up, depending on isAnchor. On either path a null builder returns before
        // aigc_theme_status is written.
        if (u.LJIJ("homepage_hot", str, true)) {
            if (paramsBuilder == null) {
                return;
            }
            paramsBuilder.putInt(aweme != null && aweme.isAd() ? 1 : 0, "is_ad");
            paramsBuilder.putObject(Boolean.TRUE, "hit_fcp");
            // lastAwemeId becomes null for a null aweme, although it starts as "".
            lastAwemeId = aweme != null ? aweme.getAid() : null;
            if (isAnchor) {
                lastAnchorType = paramsBuilder.getString("anchor_type");
                anchorFcpCount += 1;
            } else {
                fcpHitCount += 1;
            }
        } else if (paramsBuilder == null) {
            return;
        }
        Integer num = null;
        if (aweme != null) {
            AIGCInfo aigcInfo = aweme.aigcInfo;
            num = aigcInfo != null ? Integer.valueOf(aigcInfo.getAIGCLabelType()) : null;
        }
        // Written on both paths; it is null when no label type is known.
        paramsBuilder.putObject(num, "aigc_theme_status");
    }
}
