/*
 * Decides whether a preview live context qualifies for the highlight by checking gates in order
 * and returning false at the first one that fails. The context must exist and have a top frame
 * summary, and the showing-info component must not be flagged by the reversal setting. It must
 * then come from the hot or follow home feed. Finally it needs a non-empty title, taken first from
 * the top frame summary of the room data derived from the aweme and otherwise from the context's
 * own room struct.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.feed.LiveCardComponentReversalConfigSetting;
import com.ss.android.ugc.aweme.feed.adapter.widget.ShowInfoWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.TopFrameSummary;

public final class HighlightEligibility {

    public static boolean isEligible(PreviewLiveContextData liveContextData) {
        if (liveContextData == null
                || !LiveRoomUtils.hasTopFrameSummary(liveContextData)
                || LiveCardComponentReversalConfigSetting.reversalComponent(
                        ShowInfoWidget.ACT_COMPONENT_NAME_HOLDER.getComponentName().getValue())) {
            return false;
        }
        // Only the homepage_hot and homepage_follow entry sources pass; any other value, including
        // null, returns false.
        if (liveContextData == null
                || (!TextUtils.equals(liveContextData.enterFrom, "homepage_hot")
                && !TextUtils.equals(liveContextData.enterFrom, "homepage_follow"))) {
            return false;
        }
        String topFrameSummaryTitle = null;
        LiveRoomStruct liveRoomStruct = null;
        if (liveContextData != null) {
            Aweme aweme = liveContextData.aweme;
            if (aweme != null) {
                liveRoomStruct = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            }
            if (liveRoomStruct != null) {
                TopFrameSummary liveInfoCard = liveRoomStruct.topFrameSummary;
                if (liveInfoCard != null) {
                    topFrameSummaryTitle = liveInfoCard.getTitle();
                }
            }
        }
        // The summary title wins, and the plain room title is read only when the summary title is
        // null or empty; an empty fallback title rejects the context.
        if (TextUtils.isEmpty(topFrameSummaryTitle)) {
            String liveTitle = null;
            if (liveContextData != null) {
                liveRoomStruct = liveContextData.liveRoomStruct;
            }
            if (liveRoomStruct != null) {
                liveTitle = liveRoomStruct.title;
            }
            if (TextUtils.isEmpty(liveTitle)) {
                return false;
            }
        }
        return true;
    }
}
