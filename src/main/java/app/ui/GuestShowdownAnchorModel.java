/*
 * Host-side showdown model that keeps the link room's SEI extra data and the play-board auxiliary
 * stream in step with incoming showdown content. updateContent copies config changes into
 * configHolder and publishes play id, status, timing, loser count, content id and running step
 * through the link room controller. When the play is idle, closed or absent, it tears down any aux
 * stream. createPlayBoardAuxStream and destroyAuxStream manage the aux stream, and auxStreamId is
 * empty whenever no stream is held. onContentChanged and registerPlayListener send end-of-showdown
 * reports, and a nonzero persisted resume time triggers one such report when the listener is
 * registered.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiGuestShowdownExtra;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import webcast.data.multi_guest_play.GuestShowdownConfig;
import webcast.data.multi_guest_play.GuestShowdownConfigChange;
import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.data.multi_guest_play.GuestShowdownUser;

public final class GuestShowdownAnchorModel extends GuestShowdownBasePresenter {

    public static final int NONE = 0;
    /**
     * When true, destroyAuxStream also clears the stream's user position before removing it, then
     * resets this flag.
     */
    public boolean hasAuxStream;
    /**
     * Cleared on release.
     */
    public final CopyOnWriteArrayList<ResultCallback66> pendingRecords = new CopyOnWriteArrayList<>();
    public GuestShowdownConfigHolder configHolder;
    /**
     * Passed as the fourth argument of the end report in onContentChanged and reset to 0 by
     * clearCache.
     */
    public long lastEventTime;
    /**
     * Holds the id returned by the link room controller; the empty string means no aux stream, and
     * destroyAuxStream returns early in that case.
     */
    public String auxStreamId = "";

    public GuestShowdownAnchorModel(DataChannel dataChannel) {
        super(dataChannel);
        new Pair<>(0, 0);
    }

    @Override
    public final void clearCache() {
        super.clearCache();
        lastEventTime = 0L;
        // Zeroing the persisted resume time here stops registerPlayListener from sending a
        // resumed-end report after the cache is cleared.
        AppSettings2.resumeTime.setValue(0L);
    }

    @Override
    public final void registerPlayListener() {
        super.registerPlayListener();
        // A stored 0 means there is nothing to report.
        if (Intrinsics.areEqual(Long.valueOf((long) ((long) 0)), AppSettings2.resumeTime.getValue())) {
            return;
        }
        GuestShowdownReporter.reportShowdownEnd(0, 0, ((Number) AppSettings2.resumeTime.getValue()).longValue(), 0L, 0L, 0L, 0L, "multi_guest_resumed");
        // The value is reset right after reporting, so the resumed report is sent once per stored
        // value.
        AppSettings2.resumeTime.setValue(0L);
    }

    @Override
    public final void release() {
        this.pendingRecords.clear();
        super.release();
    }

    @Override
    public final void updateContent(GuestShowdownContent guestShowdownContent, String logExtra) {
        GuestShowdownConfig playConfig;
        GuestShowdownConfig playConfig2;
        super.updateContent(guestShowdownContent, logExtra);
        // loserNum and duration are copied only when configHolder and its playConfig both exist;
        // with a null holder config nothing is copied.
        if (guestShowdownContent != null && (playConfig2 = guestShowdownContent.playConfig) != null) {
            GuestShowdownConfigHolder configHolder = this.configHolder;
            if (configHolder != null) {
                GuestShowdownConfig playConfig3 = configHolder.playConfig;
                if (playConfig3 == null || playConfig2.loserNum != playConfig3.loserNum) {
                    GuestShowdownConfig playConfig4 = configHolder.playConfig;
                    if (playConfig4 != null) {
                        playConfig4.loserNum = playConfig2.loserNum;
                    }
                }
                GuestShowdownConfig playConfig5 = configHolder.playConfig;
                if (playConfig5 == null || playConfig2.duration != playConfig5.duration) {
                    GuestShowdownConfig playConfig6 = configHolder.playConfig;
                    if (playConfig6 != null) {
                        playConfig6.duration = playConfig2.duration;
                    }
                }
            }
        }
        int playStatus = getPlayStatus();
        SeiGuestShowdownExtra seiGuestShowdownExtra = null;
        // SEI extra data is built only while the play is neither status 0 nor status 5, and only
        // when currentContent exists.
        if (playStatus != 0 && getPlayStatus() != 5) {
            GuestShowdownContent guestShowdownContent2 = this.currentContent;
            if (guestShowdownContent2 != null) {
                int i;
                // In status 4 the start time is the punishment start; in every other active status
                // it is the party start.
                long j = getPlayStatus() == 4 ? guestShowdownContent2.punishmentStartTime : guestShowdownContent2.partyStartTime;
                // Without a play config the duration defaults to 300 and loserNum to 1, so a
                // status-2 play with no config publishes duration "300" and loser_num "1".
                long j2 = 300;
                if ((playConfig = guestShowdownContent2.playConfig) != null) {
                    j2 = playConfig.duration;
                }

                i = 1;
                if ((playConfig = guestShowdownContent2.playConfig) != null) {
                    i = playConfig.loserNum;
                }
                seiGuestShowdownExtra = new SeiGuestShowdownExtra(guestShowdownContent2.playId, guestShowdownContent2.playStatus, j, j2, i, guestShowdownContent2.streamId, guestShowdownContent2.runningStep);
            }
        }
        SeiGuestShowdownExtra seiGuestShowdownExtra2 = seiGuestShowdownExtra;
        // With no extra data only the channel id is set; otherwise all seven fields are sent as
        // strings under the guest_showdown key.
        if (seiGuestShowdownExtra == null) {
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                linkRoomController.setChannelId("guest_showdown");
            }
        } else {
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                HashMap<String, String> updateDataMap = new LinkedHashMap<>();
                updateDataMap.put("play_id", String.valueOf(seiGuestShowdownExtra2.playId));
                updateDataMap.put("status", String.valueOf(seiGuestShowdownExtra2.status));
                updateDataMap.put("start_time", String.valueOf(seiGuestShowdownExtra2.startTime));
                updateDataMap.put("duration", String.valueOf(seiGuestShowdownExtra2.duration));
                updateDataMap.put("loser_num", String.valueOf(seiGuestShowdownExtra2.loserNum));
                updateDataMap.put("content_id", String.valueOf(seiGuestShowdownExtra2.contentId));
                updateDataMap.put("r_step", String.valueOf(seiGuestShowdownExtra2.runningStep));
                linkRoomController.updateLinkExtra("guest_showdown", updateDataMap, true);
            }
        }
        // Only an idle or closed play (or no content) tears the aux stream down
        if (guestShowdownContent != null) {
            int intValue = guestShowdownContent.playStatus;
            if (intValue != 0 && intValue != 5) {
                return;
            }
        }
        if (this.auxStreamId.length() > 0) {
            destroyAuxStream();
        }
    }

    @Override
    public final void onPlayClosed(GuestShowdownContent guestShowdownContent, int i, GuestShowdownConfigChange guestShowdownConfigChange) {
        super.onPlayClosed(guestShowdownContent, i, guestShowdownConfigChange);
        // Every close reason except 2 drops the aux stream; with reason 2 the stream is kept.
        if (i != 2) {
            if (this.auxStreamId.length() > 0) {
                destroyAuxStream();
            }
        }
    }

    @Override
    public final void onContentChanged(GuestShowdownContent guestShowdownContent, int i, boolean z, String str) {

        // Sum of all player scores, later passed as the seventh report argument.
        long j = 0;

        GuestShowdownConfig playConfig;

        int i1 = 0;
        int sum = 0;

        List<GuestShowdownUser> runningPlayUsers;
        List<GuestShowdownUser> leavePlayUsers;

        // Total score of running players plus players who left
        if (guestShowdownContent != null && (runningPlayUsers = guestShowdownContent.runningPlayUsers) != null) {
            for (GuestShowdownUser user : runningPlayUsers) {
                j += user.score;
            }
        }
        if (guestShowdownContent != null && (leavePlayUsers = guestShowdownContent.leavePlayUsers) != null) {
            for (GuestShowdownUser user : leavePlayUsers) {
                j += user.score;
            }
        }
        // Player count across running and departed players, sent as the first report argument.
        if (guestShowdownContent != null && (runningPlayUsers = guestShowdownContent.runningPlayUsers) != null) {
            sum = runningPlayUsers.size();
        }
        if (guestShowdownContent != null && (leavePlayUsers = guestShowdownContent.leavePlayUsers) != null) {
            sum += leavePlayUsers.size();
        }
        String str2;
        // Maps the numeric change reason to the report's reason string; values outside 1 to 8
        // become "other".
        switch (i) {
            case 1:
                str2 = "host_close";
                break;
            case 2:
                str2 = "host_start_again";
                break;
            case 3:
                str2 = "moderator_close";
                break;
            case 4:
                str2 = "last_player_leave";
                break;
            case 5:
                str2 = "multi_guest_closed";
                break;
            case 6:
                str2 = "kick_out_all_guests";
                break;
            case 7:
                str2 = "multi_guest_resumed";
                break;
            case 8:
                str2 = "play_exclusive";
                break;
            default:
                str2 = "other";
                break;
        }
        // Play length is measured up to calculatingTime, or up to now if calculation has not
        // started, in whole seconds: a start at 10000 ms and a current time of 70500 ms give 60.
        long j2 = this.calculatingTime;
        if (j2 == 0) {
            j2 = TimeUtil.nowMillis();
        }
        long j3 = (j2 - this.startTime) / 1000;
        long j4 = guestShowdownContent != null ? guestShowdownContent.playId : 0;
        long j5 = this.lastEventTime;
        // Seconds since readyTime, truncated by integer division.
        long nowMillis = (TimeUtil.nowMillis() - this.readyTime) / 1000;
        if (guestShowdownContent != null &&  ((playConfig = guestShowdownContent.playConfig) != null)) {
            i1 = playConfig.loserNum;
        }
        // Argument order: player count, loser count, play id (0 without content), lastEventTime,
        // seconds since ready, play seconds, total score, reason.
        GuestShowdownReporter.reportShowdownEnd(sum, i1, j4, j5, nowMillis, j3, j, str2);
    }

    @Override
    public final String getLogTag() {
        return "GuestShowdownAnchorModel";
    }

    /**
     * Requests a 200 by 200 bitmap-sourced aux stream with key frame interval 1 and bitrate 800
     * from the link room controller.
     */
    public final String createPlayBoardAuxStream(String platformStreamId) {
        Logger26.info("GuestShowdownAnchorModel", "createPlayBoardAuxStream");
        AuxStreamConfig config = new AuxStreamConfig();
        StreamConfig2 encodeConfig = new StreamConfig2();
        encodeConfig.videoWidth = 200;
        encodeConfig.videoHeight = 200;
        encodeConfig.keyFrameInterval = 1;
        encodeConfig.videoBitrate = 800;
        config.encodeConfig = encodeConfig;
        // A null id leaves the config's default stream id in place.
        if (platformStreamId != null) {
            config.streamId = platformStreamId;
        }
        ImageSourceParams source = new ImageSourceParams();
        source.type = ImageSourceType2.BITMAP;
        config.source = source;
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            AuxStreamInfo dispatchLinkEvent = linkRoomController.dispatchLinkEvent(config);
            if (dispatchLinkEvent != null) {
                Logger26.info("GuestShowdownAnchorModel", "createPlayBoardAuxStream success.");
                this.auxStreamId = dispatchLinkEvent.auxStreamId;
            }
        }
        // If the controller is missing or dispatch returns null, the previous auxStreamId is
        // returned unchanged, which is empty when no stream was held.
        return this.auxStreamId;

    }

    /**
     * Calling this repeatedly is harmless: after the first call auxStreamId is empty and later
     * calls return at once.
     */
    public final void destroyAuxStream() {
        String platformStreamId = this.auxStreamId;
        if (platformStreamId.length() == 0 ) {
            return;
        }
        Logger26.info("GuestShowdownAnchorModel", "stopAuxStreamAndClearRecord destroyAuxStream");
        if (this.hasAuxStream) {
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                linkRoomController.clearUserPosition(platformStreamId);
            }
            this.hasAuxStream = false;
        }
        // The link user is removed whether or not a user position was cleared.
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            linkRoomController.removeLinkUser(platformStreamId);
        }
        this.auxStreamId = "";
    }

}
