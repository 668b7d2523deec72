/*
 * Builds and sends live-journey analytics for the live center. reportRewardsModule fills an event
 * for one reward level and defaults each missing nested value to 0. reportJourneyClick collects
 * string attributes about the current journey and forwards them as a module click on the
 * live-journey card. Both read the host's detail data and data channel. Each adds the season id
 * only when the journey's season info carries one.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;
import alrelin.api.anchor_data.RealtimeLiveCenterLiveJourneyInfo;

import webcast.data.AnchorGrowRewardInfo;
import webcast.data.LiveJourneyLevelInfo;
import webcast.data.LiveJourneyRewardInfo;
import webcast.data.LiveJourneySeasonInfo;

public final class LiveJourneyReporter {

    /**
     * rewardIndex is zero-based and is logged one higher; actionType is passed through unchanged.
     */
    public static final void reportRewardsModule(LiveCenterHost presenter, LiveJourneyLevelInfo levelInfo, int rewardIndex, String actionType) {
        long levelId;
        LiveJourneyRewardInfo idRewardInfo;
        AnchorGrowRewardInfo idRewardNested;
        Object rewardId;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_center_livejourney_rewards_module");
        event.setDataChannelLogs(presenter.getDataChannel());
        RealtimeLiveCenterDetailData detailData = presenter.getDetailData();
        // Stays 0 unless the detail data, its journey info and its current level are all present.
        long anchorLevel = 0;
        if (detailData != null) {
            RealtimeLiveCenterLiveJourneyInfo journeyInfo = detailData.liveJourneyInfo;
            if (journeyInfo != null) {
                LiveJourneyLevelInfo currentInfo = journeyInfo.currentLevelInfo;
                if (currentInfo != null) {
                    anchorLevel = currentInfo.level;
                }
            }
        }
        event.putValue(anchorLevel, "anchor_level");
        event.putValue(actionType, "action_type");
        if (levelInfo == null) {
            levelId = 0;
        } else {
            levelId = levelInfo.level;
        }
        event.putValue(levelId, "reward_level");
        // Walks levelInfo, then rewardInfo, then the nested rewardInfo down to the reward id, and
        // falls back to 0 when any link is null. The assignments inside the condition keep each
        // step for the next test.
        if (levelInfo == null || (idRewardInfo = levelInfo.rewardInfo) == null
                || (idRewardNested = idRewardInfo.rewardInfo) == null
                || (rewardId = idRewardNested.motRewardId) == null) {
            rewardId = 0;
        }
        event.putValue(rewardId, "reward_id");
        long rewardAmount = 0;
        if (levelInfo != null) {
            LiveJourneyRewardInfo rewardInfo = levelInfo.rewardInfo;
            if (rewardInfo != null) {
                AnchorGrowRewardInfo rewardNested = rewardInfo.rewardInfo;
                if (rewardNested != null) {
                    rewardAmount = rewardNested.num;
                }
            }
        }
        event.putValue(rewardAmount, "reward_num");
        // Position is one-based, so the first reward (index 0) is logged as 1.
        event.putValue(rewardIndex + 1, "reward_position");
        int rewardType = 0;
        if (levelInfo != null) {
            LiveJourneyRewardInfo rewardInfo = levelInfo.rewardInfo;
            if (rewardInfo != null) {
                AnchorGrowRewardInfo rewardNested = rewardInfo.rewardInfo;
                if (rewardNested != null) {
                    rewardType = rewardNested.type;
                }
            }
        }
        event.putValue(rewardType, "reward_type");
        // Detail data is read again here. season_id is left out when the season or its id is null.
        RealtimeLiveCenterDetailData detailData2 = presenter.getDetailData();
        if (detailData2 != null) {
            RealtimeLiveCenterLiveJourneyInfo journeyInfo = detailData2.liveJourneyInfo;
            if (journeyInfo != null) {
                LiveJourneySeasonInfo seasonInfo = journeyInfo.seasonInfo;
                if (seasonInfo != null && seasonInfo.seasonMetaId != null) {
                    event.putValue(seasonInfo.seasonMetaId, "season_id");
                }
            }
        }
        // Called last, after every value has been put.
        event.eventLogger();
    }

    public static final void reportJourneyClick(LiveCenterHost presenter, String clickType, int moduleCount) {
        // A LinkedHashMap keeps the attributes in insertion order.
        HashMap attributes = new LinkedHashMap();
        RealtimeLiveCenterDetailData detailData = presenter.getDetailData();
        // Without detail data or journey info the map stays empty, but the click is still
        // reported.
        if (detailData != null) {
            RealtimeLiveCenterLiveJourneyInfo journeyInfo = detailData.liveJourneyInfo;
            if (journeyInfo != null) {
                LiveJourneyLevelInfo levelInfo = journeyInfo.currentLevelInfo;
                // anchor_level is the current level as text, or "0" when there is no current
                // level.
                attributes.put("anchor_level", (levelInfo != null ? Long.valueOf(levelInfo.level) : "0").toString());
                // show_type is "have_rewards" when at least one level can be claimed; otherwise it
                // is "inprogress".
                attributes.put("show_type", journeyInfo.canClaimLevelList.size() > 0 ? "have_rewards" : "inprogress");
                attributes.put("click_position", clickType);
                LiveJourneySeasonInfo seasonInfo = journeyInfo.seasonInfo;
                if (seasonInfo != null && seasonInfo.seasonMetaId != null) {
                    attributes.put("season_id", seasonInfo.seasonMetaId);
                }
            }
        }
        // Reports under the live-journey card's report name with the action "click", passing
        // moduleCount and the attribute map. The other arguments are fixed.
        LiveCenterTracker.reportModuleClick(
                LiveCenterTracker.INSTANCE,
                presenter.getDataChannel(),
                CardType12.LIVE_JOURNEY.getReportName(),
                "click",
                null,
                moduleCount,
                null,
                attributes,
                40);
    }
}
