/*
 * Resolves placeholder texts from the fragment's anchor data by following anchorData,
 * liveJourneyInfo and upgradeLevelInfo: "5" gives lastLevel, "6" gives currentLevel and "STAGE"
 * gives levelImageText. If any link in that chain is null, the level placeholders fall back to "0"
 * and "STAGE" is kept as it is. Every other text, including null, is returned unchanged. The
 * fragment is read on each call, so anchor data set after construction is still picked up.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;

public final class LevelTextMapper extends CampaignTextProcessor {

    /**
     * Kept by reference and read on each formatText call.
     */
    public final EndIncentiveSettlementFragment fragment;

    public LevelTextMapper(AnimationHostView animationView, EndIncentiveSettlementFragment endIncentiveSettlementFragment) {
        super(animationView);
        this.fragment = endIncentiveSettlementFragment;
    }

    // Replaces the placeholder texts "5", "6" and "STAGE" with the anchor's upgrade level info.
    @Override
    public final String formatText(String str, String txt) {
        // Stays null when any link in the anchor data chain is missing, which selects the fallback
        // value.
        String upgradeLevelText = null;
        // The first argument plays no part in the result; only txt is matched.
        if (txt == null) {
            return txt;
        }
        // 53, 54 and 79219422 are the String.hashCode values of "5", "6" and "STAGE"; the equals
        // checks keep other strings with the same hash from matching.
        switch (txt.hashCode()) {
            case 53:
                if (txt.equals("5")) {
                    AnchorFinishEncourageData anchorData = this.fragment.anchorData;
                    if (anchorData != null) {
                        AnchorFinishEncourageData.LiveJourneyInfo liveJourneyInfo = anchorData.liveJourneyInfo;
                        if (liveJourneyInfo != null) {
                            AnchorFinishEncourageData.UpgradeLevelInfo upgradeLevelInfo = liveJourneyInfo.upgradeLevelInfo;
                            if (upgradeLevelInfo != null) {
                                upgradeLevelText = String.valueOf(upgradeLevelInfo.lastLevel);
                            }
                        }
                    }
                    // Level numbers are turned into text with String.valueOf, so lastLevel 3 gives
                    // "3"; a missing chain gives "0".
                    return upgradeLevelText == null ? "0" : upgradeLevelText;
                }
                return txt;
            case 54:
                if (txt.equals("6")) {
                    AnchorFinishEncourageData anchorData2 = this.fragment.anchorData;
                    if (anchorData2 != null) {
                        AnchorFinishEncourageData.LiveJourneyInfo liveJourneyInfo2 = anchorData2.liveJourneyInfo;
                        if (liveJourneyInfo2 != null) {
                            AnchorFinishEncourageData.UpgradeLevelInfo upgradeLevelInfo2 = liveJourneyInfo2.upgradeLevelInfo;
                            if (upgradeLevelInfo2 != null) {
                                upgradeLevelText = String.valueOf(upgradeLevelInfo2.currentLevel);
                            }
                        }
                    }
                    return upgradeLevelText == null ? "0" : upgradeLevelText;
                }
                return txt;
            case 79219422:
                if (txt.equals("STAGE")) {
                    AnchorFinishEncourageData anchorData3 = this.fragment.anchorData;
                    if (anchorData3 != null) {
                        AnchorFinishEncourageData.LiveJourneyInfo liveJourneyInfo3 = anchorData3.liveJourneyInfo;
                        if (liveJourneyInfo3 != null) {
                            AnchorFinishEncourageData.UpgradeLevelInfo upgradeLevelInfo3 = liveJourneyInfo3.upgradeLevelInfo;
                            if (upgradeLevelInfo3 != null) {
                                upgradeLevelText = upgradeLevelInfo3.levelImageText;
                            }
                        }
                    }
                    // With no image text the placeholder itself is returned; an empty
                    // levelImageText is returned as is.
                    return upgradeLevelText == null ? "STAGE" : upgradeLevelText;
                }
                return txt;
            default:
                return txt;
        }
    }
}
