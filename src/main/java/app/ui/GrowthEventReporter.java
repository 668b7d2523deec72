/*
 * Builds and sends analytics events for growth-journey task icons and rewards. Each method creates
 * a named event, attaches the data channel's logs, and fills fields such as anchor id, room id,
 * growth stage and tab name before sending it. A missing room, id or reward info falls back to an
 * empty string or zero.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.AnchorGrowRewardInfo;

/**
 * 埋点上报工具类
 */
public final class GrowthEventReporter {

    /**
     * Logs a click when z is true and a show otherwise; progress is finished divided by target,
     * e.g. 3 of 4 gives 0.75.
     */
    public static final void reportTaskIconEvent(DataChannel dataChannel, GrowthTaskItem item, boolean z) {
        float f;
        float taskTargetValue = item.targetValue;
        float taskTargetFinished = item.finishedValue;
        // A zero or negative target, or a negative finished count, gives progress 0 instead of
        // dividing.
        if (taskTargetValue > 0.0f && taskTargetFinished >= 0) {
            f = taskTargetFinished / taskTargetValue;
        } else {
            f = 0.0f;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_growthjourney_task_icon");
        event.setDataChannelLogs(dataChannel);
        String str = z ? "click" : "show";
        event.putValue(str, "action_type");
        Room room;
        Object ownerUserId;
        // Anchor id comes from the channel's Room; with no channel or no room an empty string is
        // logged.
        if (dataChannel != null && (room = (Room) dataChannel.cd0(RoomChannel.class)) != null) {
            ownerUserId = room.getOwnerUserId();
        } else {
            ownerUserId = "";
        }
        event.putValue(ownerUserId, "anchor_id");
        event.putValue("realtime_live_center", "event_page");
        event.putValue(item.taskId, "task_id");
        event.putValue(item.growthStage, "growth_stage");
        event.putFloat(f, "task_progress");

        String str2;
        // Only the two known task types map to tab names; any other type, including NONE, logs an
        // empty string.
        switch (item.taskType) {
            case INSTANCE_TASK_TYPE:
                str2 = "time_limited_tasks";
                break;
            case GROWTH_TASK_TYPE:
                str2 = "growth_journey";
                break;
            default:
                str2 = "";
                break;
        }
        event.putValue(str2, "tasks_shown_type");
        String roomId = "";
        // Room id uses a separate room lookup; a missing room or a null id string leaves it empty.
        Room currentRoom = LiveUtilsKt.getRoom(dataChannel);
        if (currentRoom != null) {
            String idStr = currentRoom.getIdStr();
            if (idStr != null) {
                roomId = idStr;
            }
        }
        event.putValue(roomId, "room_id");
        event.send();
    }

    /**
     * Logs a claim click when b is true and a reward show otherwise; i is added as the claim
     * result only for clicks.
     */
    public static final void reportRewardEvent(DataChannel dataChannel, GrowthRewardItem item, boolean b, int i) {
        String str;
        EventLogBuilder event = LiveEventFactory.createEvent(b ? "livesdk_growthjourney_reward_claim_click" : "livesdk_growthjourney_rewards_show");
        event.setDataChannelLogs(dataChannel);
        event.putValue(item.growthStage, "growth_stage");
        event.setEventPage("realtime_live_center");

        String rewardsType = "";
        switch (item.rewardTabType) {
            case INSTANCE_TASK_TYPE:
                str = "time_limited_tasks";
                break;
            case GROWTH_TASK_TYPE:
                str = "growth_journey";
                break;
            default:
                str = "";
                break;
        }
        event.putValue(str, "reward_tab");
        Room room;
        Object ownerUserId;
        if (dataChannel != null && (room = (Room) dataChannel.cd0(RoomChannel.class)) != null) {
            ownerUserId = room.getOwnerUserId();
        } else {
            ownerUserId = "";
        }
        event.putValue(ownerUserId, "anchor_id");
        Room currentRoom = LiveUtilsKt.getRoom(dataChannel);
        String idStr;
        if (currentRoom == null || (idStr = currentRoom.getIdStr()) == null) {
            idStr = "";
        }
        event.putValue(idStr, "room_id");
        event.putValue("realtime_live_center", "event_page");
        // Reward type 1 logs as flare_card and 3 as diamond; any other value, or no reward info,
        // stays empty.
        AnchorGrowRewardInfo rewardInfo = item.rewardInfo;
        if (rewardInfo != null) {
            Integer num = rewardInfo.type;
            if (num != null) {
                if (num.intValue() == 1) {
                    rewardsType = "flare_card";
                } else if (num.intValue() == 3) {
                    rewardsType = "diamond";
                }
            }
        }
        event.putValue(rewardsType, "rewards_type");
        // The amount falls back to 0 when the item has no reward info.
        event.putValue(item.rewardInfo != null ? item.rewardInfo.num : 0L, "rewards_amount");
        // Status is always claim_pending, whatever the item's claimable or claimed flags say.
        event.putValue("claim_pending", "rewards_status");
        if (b) {
            event.putValue(i, "rewards_claim_result");
        }
        event.send();
    }
}
