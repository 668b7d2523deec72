/*
 * Decides whether the AIGC label may show for a video item. It first logs the aweme's label type
 * and auto-label need, but only the AigcUtil.hasAigcLabel result decides the answer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.AIGCInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AigcLabelChecker {

    public static boolean canTrigger(VideoItemParams params) {
        StringBuilder log = StringBuilderUtils.obtain().append("canTrigger: label_type = ");
        Aweme aweme = params.getAweme();
        // Stays null when the aweme or its aigcInfo is missing, so the log then reads "null"
        // instead of throwing.
        Object labelType = null;
        if (aweme != null) {
            AIGCInfo info = aweme.aigcInfo;
            if (info != null) {
                labelType = info.getAIGCLabelType();
            }
        }
        log.append(labelType).append(", need auto = ");
        Aweme autoAweme = params.getAweme();
        // AigcUtil.needAutoLabel is called only for a non-null aweme; otherwise the log shows
        // null.
        Object needAuto = null;
        if (autoAweme != null) {
            needAuto = AigcUtil.needAutoLabel(autoAweme);
        }
        log.append(needAuto);
        StringBuilderUtils.log(log);

        Aweme aweme2 = params.getAweme();
        // A null aweme gives false without calling AigcUtil.
        return aweme2 != null && AigcUtil.hasAigcLabel(aweme2);
    }
}
