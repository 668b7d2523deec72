/*
 * Holds process-wide monitoring state for the cohost invite list and turns invite-button status
 * changes into tracking events. Sampling flags and a set of time-bucket counters are fixed once,
 * when the class loads. reportButtonChange compares an item's previous and current button status
 * and uses remote settings to classify the change as user-driven or page-driven. It sends one
 * event carrying timings and block reasons, then stores the new status on the item as the next
 * baseline. computeButtonStatus maps battle, nudge and play-type inputs to a ButtonStatus, and
 * finishPluginLoad completes a pending plugin-load log entry keyed by tag.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostInvitationMonitorSettings;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostListJumpStatusOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostPanelUserStatusRefreshMonitorEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostPanelUserStatusRefreshMonitorSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CohostInviteHelper {
    public static final Map<String, Long> pluginLoadStartTimes = new LinkedHashMap<>();
    /**
     * Log builders waiting to be completed, keyed by plugin tag; finishPluginLoad removes an entry
     * and sends it.
     */
    public static final Map<String, LogEventBuilder> pendingPluginLoads = new LinkedHashMap<>();
    /**
     * Handler on the main looper; finishPluginLoad clears every pending callback and message on it
     * when a tracked load completes.
     */
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Master switch read once at class load; while it is false, finishPluginLoad does nothing.
     */
    public static final boolean monitorEnabled;
    public static final boolean inflateSampled;
    public static final boolean bindSampled;
    /**
     * Time of the most recent reported button change, shared by every item; it starts at zero, so
     * before the first report the page-refresh gap equals the whole now() value.
     */
    public static long lastRefreshTime;

    /**
     * One counter per one-second gap bucket, incremented by reportButtonChange for page-driven
     * refreshes.
     */
    public static final Map<String, Integer> pageRefreshCounts;

    static {
        LiveCoHostInvitationMonitorSettings settings =
                LiveCoHostInvitationMonitorSettings.INSTANCE;
        monitorEnabled = settings.isEnable();
        // Each flag is decided once per process: the setting must be on, and then a random draw
        // from 0 to 99 must fall below 10 for inflate (about one in ten) or below 5 for bind
        // (about one in twenty).
        inflateSampled = settings.isEnableWithInflate() && new SecureRandom().nextInt(100) < 10;
        bindSampled = settings.isEnableWithBind() && new SecureRandom().nextInt(100) < 5;
        pageRefreshCounts = MapUtils.mutableMapOf(
            new Pair<>("page_refresh_1", 0),
            new Pair<>("page_refresh_2", 0),
            new Pair<>("page_refresh_3", 0),
            new Pair<>("page_refresh_4", 0),
            new Pair<>("page_refresh_5", 0),
            new Pair<>("page_refresh_6", 0),
            new Pair<>("page_refresh_7", 0),
            new Pair<>("page_refresh_8", 0),
            new Pair<>("page_refresh_9", 0),
            new Pair<>("page_refresh_10", 0),
            new Pair<>("page_refresh_11", 0)
        );
    }

    public CohostInviteHelper() {
    }

    /**
     * Completes the pending log for tag with a success value of 1 or 0 and the fail reason, then
     * sends it; an unknown tag or a disabled monitor makes this a no-op.
     */
    public static void finishPluginLoad(String tag, String failType, boolean success) {
        if (!monitorEnabled) {
            return;
        }
        LogEventBuilder logEventBuilder = pendingPluginLoads.remove(tag);
        if (logEventBuilder != null) {
            mainHandler.removeCallbacksAndMessages(null);
            logEventBuilder.addField(String.valueOf(success ? 1 : 0), "success", true);
            logEventBuilder.addField(failType, "failReason", true);
            logEventBuilder.send();
            logEventBuilder.setEvent("plugin_load");
        }
    }

    /**
     * Reports one button status transition for a multi-host rival row. It returns early when the
     * refresh monitor setting is off, when the item is not a MultiHostRivalItem, when enableReport
     * is false (callers pass whether the row is attached to a window), or when the status did not
     * change.
     */
    public static final void reportButtonChange(InviteItem3 item, BaseViewHolder7<?> holder, ButtonStatus preStatus, ButtonStatus currentStatus, int index, boolean enableReport) {
        if (!LiveCohostPanelUserStatusRefreshMonitorEnableSetting.INSTANCE.isEnable()) {
            return;
        }
        if (!(item instanceof MultiHostRivalItem)) {
            return;
        }
        if (!enableReport) {
            return;
        }
        // An UNKNOWN previous status means there is no baseline yet, so the current status and
        // time are recorded on the item and nothing is reported.
        if (preStatus == ButtonStatus.UNKNOWN) {
            item.lastButtonStatus = currentStatus;
            item.lastButtonStatusTime = TimeUtils.now();
            return;
        }
        if (currentStatus == preStatus) {
            return;
        }
        RivalExtraInfo extraInfo = item.extraInfo;
        int detailedReason = 0;
        int curPlayType = extraInfo != null ? extraInfo.showPlayType : 0;
        long lastButtonStatusTime = item.lastButtonStatusTime;
        // The interval runs from the item's last recorded change; if none is recorded (time zero
        // or less), it runs from when the holder entered the list.
        long baseTime = lastButtonStatusTime <= 0 ? holder.enterTime : lastButtonStatusTime;
        long intervalDuration = TimeUtils.now() - baseTime;
        long listStayDuration = TimeUtils.now() - holder.enterTime;
        LiveCohostPanelUserStatusRefreshMonitorSetting panelUserStatusRefreshSettings = LiveCohostPanelUserStatusRefreshMonitorSetting.INSTANCE;
        List<Integer> hitStatuses = panelUserStatusRefreshSettings.getHitStatuses();
        Map<Integer, List<Integer>> statusTransitions = panelUserStatusRefreshSettings.getTransitions();
        // A change is user-triggered when either status is in the configured hit list, or when the
        // transitions map lists the current status as a target of the previous one; e.g. with
        // transitions {1:[3]} and no hit statuses, 1 to 3 is user-triggered but 3 to 1 is not.
        boolean isUserTriggered = hitStatuses.contains(Integer.valueOf(currentStatus.getValue())) || hitStatuses.contains(Integer.valueOf(preStatus.getValue()));
        if (!isUserTriggered) {
            List<Integer> mapValue = statusTransitions.get(Integer.valueOf(preStatus.getValue()));
            isUserTriggered = mapValue != null && mapValue.contains(Integer.valueOf(currentStatus.getValue()));
        }
        long currentRefreshTime = TimeUtils.now() - lastRefreshTime;
        // An empty invitee list enables counting for every invite type; otherwise only the listed
        // invite codes are counted.
        List<Integer> enableLists = panelUserStatusRefreshSettings.getEnableInviteeLists();
        // Count page-driven refreshes per time bucket since the last reported refresh
        if ((enableLists.isEmpty() || enableLists.contains(Integer.valueOf(item.inviteType.inviteCode))) && !isUserTriggered) {
            String countLabel;
            // Gaps fall into one-second buckets: 1 to 1000 ms is page_refresh_1, 2500 ms lands in
            // 2001 to 3000 and so is page_refresh_3, and 10001 ms or more is page_refresh_11. A
            // gap below 1 ms matches no bucket and takes the empty label.
            if (1 <= currentRefreshTime && currentRefreshTime < 1001) {
                countLabel = "page_refresh_1";
            } else if (1001 <= currentRefreshTime && currentRefreshTime < 2001) {
                countLabel = "page_refresh_2";
            } else if (2001 <= currentRefreshTime && currentRefreshTime < 3001) {
                countLabel = "page_refresh_3";
            } else if (3001 <= currentRefreshTime && currentRefreshTime < 4001) {
                countLabel = "page_refresh_4";
            } else if (4001 <= currentRefreshTime && currentRefreshTime < 5001) {
                countLabel = "page_refresh_5";
            } else if (5001 <= currentRefreshTime && currentRefreshTime < 6001) {
                countLabel = "page_refresh_6";
            } else if (6001 <= currentRefreshTime && currentRefreshTime < 7001) {
                countLabel = "page_refresh_7";
            } else if (7001 <= currentRefreshTime && currentRefreshTime < 8001) {
                countLabel = "page_refresh_8";
            } else if (8001 <= currentRefreshTime && currentRefreshTime < 9001) {
                countLabel = "page_refresh_9";
            } else if (9001 <= currentRefreshTime && currentRefreshTime < 10001) {
                countLabel = "page_refresh_10";
            } else {
                countLabel = (10001 <= currentRefreshTime && currentRefreshTime <= Long.MAX_VALUE) ? "page_refresh_11" : "";
            }
            Integer num = pageRefreshCounts.get(countLabel);
            // A label that is not in the map starts from zero, so the empty label gets a counter
            // of its own.
            int count = num != null ? num : 0;
            count++;
            pageRefreshCounts.put(countLabel, count);
        }
        RivalExtraInfo extraInfo2 = item.extraInfo;
        int inviteBlockReason;
        String blockText;
        // Without extra info, both reasons stay zero and a fixed resource string is used as the
        // block text; otherwise the text is derived from the detailed reason.
        if (extraInfo2 == null) {
            inviteBlockReason = 0;
            blockText = ResourceHelper.getString(R.string.ni5);
        } else {
            inviteBlockReason = extraInfo2.inviteBlockReason;
            detailedReason = extraInfo2.detailBlockReason;
            blockText = LiveLynxBlockTextHelper.getBlockText(null, extraInfo2.detailBlockReason);
        }
        String blockTextValue = blockText != null ? blockText : "";
        // The cast holds because non-MultiHostRivalItem items returned at the top. The previous
        // reasons are read before they are overwritten, so the event carries both the old and the
        // new values.
        MultiHostRivalItem multiHostItem = (MultiHostRivalItem) item;
        int preBlockReason = multiHostItem.preBlockReason;
        int preDetailedReason = multiHostItem.preDetailedReason;
        multiHostItem.preBlockReason = inviteBlockReason;
        multiHostItem.preDetailedReason = detailedReason;
        Room room = item.room;
        InviteType inviteType = item.inviteType;
        // Every value is sent as a string, and the LinkedHashMap keeps the fields in insertion
        // order.
        HashMap<String, String> buildEvent = new LinkedHashMap<>();
        buildEvent.put("connection_inviter_id", String.valueOf(CohostUtils.getCurrentUserId()));
        buildEvent.put("connection_invitee_id", String.valueOf(room.getOwnerUserId()));
        buildEvent.put("invitee_list", EventTracker.buildInviteeList(inviteType.inviteCode, true));
        buildEvent.put("pre_button_status", String.valueOf(preStatus.getValue()));
        buildEvent.put("cur_button_status", String.valueOf(currentStatus.getValue()));
        buildEvent.put("cur_play_type", String.valueOf(curPlayType));
        buildEvent.put("is_user_behaviour_trigger", isUserTriggered ? "1" : "0");
        buildEvent.put("last_button_refresh_interval", String.valueOf(intervalDuration));
        buildEvent.put("list_stay_duration", String.valueOf(listStayDuration));
        buildEvent.put("idx", String.valueOf(index));
        buildEvent.put("block_reason", String.valueOf(inviteBlockReason));
        buildEvent.put("detailed_reason", String.valueOf(detailedReason));
        buildEvent.put("block_text", blockTextValue);
        buildEvent.put("pre_block_reason", String.valueOf(preBlockReason));
        buildEvent.put("pre_detailed_reason", String.valueOf(preDetailedReason));
        EventTracker.track("livesdk_connection_invite_refresh", buildEvent);
        // Recording the status and time after sending makes them the baseline for this item's next
        // call, and resetting lastRefreshTime restarts the page-refresh gap for all items.
        item.lastButtonStatus = currentStatus;
        item.lastButtonStatusTime = TimeUtils.now();
        lastRefreshTime = TimeUtils.now();
    }

    /**
     * Bits in defaultMask override inputs before mapping: 1 forces battleStatus to NORMAL, 2
     * forces nudgeStatus to NUDGABLE, and 8 forces lastStatus to UNKNOWN. With mask 9 (8 plus 1),
     * a null battleStatus and a null lastStatus are replaced before use, which is how
     * updateNudgeBtn calls this.
     */
    public static ButtonStatus computeButtonStatus(BattleButtonState battleStatus, NudgeState nudgeStatus, int storageStatus, ButtonStatus lastStatus, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            battleStatus = BattleButtonState.NORMAL;
        }
        if ((defaultMask & 2) != 0) {
            nudgeStatus = NudgeState.NUDGABLE;
        }
        if ((defaultMask & 8) != 0) {
            lastStatus = ButtonStatus.UNKNOWN;
        }
        // storageStatus 0 yields invite states, 1 yields apply states, 2 yields reserve states
        // taken from the nudge state, and any other value yields UNKNOWN.
        if (storageStatus == 0) {
            switch (battleStatus) {
                case NORMAL:
                    // With the jump-status option on, a NORMAL row that last showed APPLY_ENABLED
                    // keeps it instead of switching to INVITE_ENABLED; the storageStatus 1 branch
                    // mirrors this the other way round.
                    if (LiveCohostListJumpStatusOptSetting.INSTANCE.isEnable() && lastStatus == ButtonStatus.APPLY_ENABLED) {
                        return ButtonStatus.APPLY_ENABLED;
                    }
                    return ButtonStatus.INVITE_ENABLED;
                case INVITING:
                    return ButtonStatus.INVITING;
                case UNAVAILABLE:
                case MATURETHEME:
                    return ButtonStatus.INVITE_DISABLED;
                default:
                    return ButtonStatus.UNKNOWN;
            }
        }
        if (storageStatus == 1) {
            switch (battleStatus) {
                case NORMAL:
                    if (LiveCohostListJumpStatusOptSetting.INSTANCE.isEnable() && lastStatus == ButtonStatus.INVITE_ENABLED) {
                        return ButtonStatus.INVITE_ENABLED;
                    }
                    return ButtonStatus.APPLY_ENABLED;
                case INVITING:
                    return ButtonStatus.APPLYING;
                case UNAVAILABLE:
                case MATURETHEME:
                    return ButtonStatus.APPLY_DISABLED;
                default:
                    return ButtonStatus.UNKNOWN;
            }
        }
        // Example: storage 2 with NUDGED gives RESERVE_SENT. A nudge state outside the four listed
        // throws UnmatchedBranchException instead of returning UNKNOWN.
        if (storageStatus == 2) {
            switch (nudgeStatus) {
                case NUDGABLE:
                    return ButtonStatus.RESERVED_ENABLED;
                case NUDGING:
                case NUDGED:
                    return ButtonStatus.RESERVE_SENT;
                case UNAVAILABLE:
                    return ButtonStatus.INVITE_DISABLED;
                default:
                    throw new UnmatchedBranchException();
            }
        }
        return ButtonStatus.UNKNOWN;
    }
}
