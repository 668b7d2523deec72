/*
 * Builds local system messages about fans club points and inserts them into the room's message
 * manager, choosing the message by type 1, 2 or 3. Types 1 and 2 build their text at once from the
 * fans club state on the data channel. Type 2 also needs the join to fall on today and enough time
 * since the last shown message, a time kept in a shared preference. Type 3 hands its work to a
 * coroutine launched in the given scope. The helper keeps that job and the expire timestamp it was
 * launched for, so a repeat call with the same timestamp is skipped.
 */
package app.ui;

import android.os.Build;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubClaimPointsOptSetting;
import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextFormat;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.time.Instant;
import java.time.ZoneId;

import kotlinx.coroutines.JobSupport;

/**
 * Builds and inserts local fans club system messages into the room's message list.
 */
public final class FansClubMessageHelper {

    public final DataChannel dataChannel;
    public final CoroutineContextHolder coroutineScope;
    /**
     * The expire timestamp the current messageJob was launched for; it is 0 until the first type 3
     * launch.
     */
    public long lastExpireTimestamp;
    /**
     * The last launched type 3 coroutine; it is null until the first launch.
     */
    public LaunchedCoroutine messageJob;

    public FansClubMessageHelper(DataChannel dataChannel, CoroutineContextHolder coroutineScope) {
        this.dataChannel = dataChannel;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Wraps a text pattern into a RoomMessage flagged as a local insert, with a white default
     * format and the room id from the channel (0 when there is no room). TimeUtils5.now() is read
     * separately for the message id and for the create time.
     */
    public final RoomMessage buildMessage(String key, String defaultPattern, EmptyList2 pieces) {
        DataChannel dataChannel = this.dataChannel;
        Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        Text text = new Text();
        text.key = key;
        text.defaultPattern = defaultPattern;
        TextFormat textFormat = new TextFormat();
        textFormat.color = "#ffffff";
        text.defaultFormat = textFormat;
        text.pieces = pieces;
        CommonMessageData commonMessageData = new CommonMessageData();
        commonMessageData.roomId = room != null ? room.getId() : 0;
        commonMessageData.showMsg = true;
        commonMessageData.messageId = TimeUtils5.now();
        commonMessageData.foldType = 0;
        commonMessageData.createTime = TimeUtils5.now();
        commonMessageData.displayText = text;
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.isLocalInsertMsg = true;
        roomMessage.scene = "user_join_fans";
        roomMessage.baseMessage = commonMessageData;
        return roomMessage;
    }

    // 1: first time claim, 2: new join complete task, 3: expiring points
    public final void showSystemMessage(int messageType) {
        DataChannel dataChannel = this.dataChannel;
        IMessageManager iMessageManager = dataChannel != null ? (IMessageManager) dataChannel.get(MessageManagerKey.class) : null;
        DataChannel dataChannel2 = this.dataChannel;
        FansClubState fansClubState = dataChannel2 != null ? (FansClubState) dataChannel2.get(FansClubChannel.class) : null;
        if (messageType == 3) {
            long j = fansClubState != null ? fansClubState.pointsExpireTimestamp : 0;
            // A relaunch needs the setting on and either a changed expire timestamp or no stored
            // job; e.g. two calls with timestamp 1700 and a stored job launch only once.
            if (LiveFansClubClaimPointsOptSetting.INSTANCE.enableExpirePointMessage() && (j != this.lastExpireTimestamp || this.messageJob == null)) {
                this.lastExpireTimestamp = j;
                // The previous job, if there is one, gets LIZ(null) before the new launch replaces
                // it.
                JobSupport job = this.messageJob;
                if (job != null) {
                    job.LIZ(null);
                }
                // The action receives this helper, the timestamp and the message manager, which
                // may be null.
                this.messageJob = CoroutineLauncher6.launch(this.coroutineScope, null, null, new TrySendFansClubMessageAction(this, j, iMessageManager, null), 3);
            }
        } else if (messageType == 2) {
            LiveFansClubClaimPointsOptSetting liveFansClubClaimPointsOptSetting = LiveFansClubClaimPointsOptSetting.INSTANCE;
            if (liveFansClubClaimPointsOptSetting.enableNewJoinCompleteTaskMessage()) {
                long j2 = fansClubState != null ? fansClubState.fansJoinTimestamp : 0;
                // Below API level 26 the java.time classes are unavailable, so type 2 shows
                // nothing on those devices.
                if (Build.VERSION.SDK_INT >= 26) {
                    long nowSeconds = TimeUtils5.nowSeconds();
                    // Both epoch-second values become calendar dates in the device time zone; a
                    // join at 23:50 and a check at 00:10 the next day count as different days.
                    if (Instant.ofEpochSecond(j2).atZone(ZoneId.systemDefault()).toLocalDate()
                            .isEqual(Instant.ofEpochSecond(nowSeconds).atZone(ZoneId.systemDefault()).toLocalDate())
                            && fansClubState != null && fansClubState.newUnclaimedPoints > 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Preference<Double> preference = AppState.lastSystemMessageTime;
                        Double lastShownTime = preference.get();
                        // A missing preference counts as 0. E.g. last shown at 1000 ms, now at
                        // 50000 ms and a 60000 ms interval give 49000, which blocks the message.
                        if (currentTimeMillis - (lastShownTime != null ? (long) lastShownTime.doubleValue() : 0L)
                                > liveFansClubClaimPointsOptSetting.getSystemMessageBlockIntervalMillis()) {
                            FansClubEventReporter.reportSystemMessageShow(this.dataChannel, 2);
                            // The time is stored before the insert, so the block interval starts
                            // even when there is no message manager.
                            preference.set((double) System.currentTimeMillis());
                            // The unclaimed points count chooses the plural form and is also the
                            // format argument; the panel setting picks which of two plural
                            // resources is used.
                            String string = FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2()
                                    ? LegacyDisplayUtils.getQuantityString(R.plurals.u_, fansClubState != null ? (int) fansClubState.newUnclaimedPoints : 0, String.valueOf(fansClubState != null ? fansClubState.newUnclaimedPoints : 0L))
                                    : LegacyDisplayUtils.getQuantityString(R.plurals.y2, fansClubState != null ? (int) fansClubState.newUnclaimedPoints : 0, String.valueOf(fansClubState != null ? fansClubState.newUnclaimedPoints : 0L));
                            if (iMessageManager != null) {
                                iMessageManager.insertMessage(buildMessage("1", string, EmptyList2.INSTANCE), true);
                            }
                        }
                    }
                }
            }
        } else if (messageType == 1 && LiveFansClubClaimPointsOptSetting.INSTANCE.enableFirstTimeClaimMessage() && fansClubState != null && fansClubState.newUnclaimedPoints > 0) {
            // Type 1 has no rate limit or day check; it needs only the setting and a positive
            // unclaimed count.
            FansClubEventReporter.reportSystemMessageShow(this.dataChannel, 1);
            String string2 = FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2()
                    ? LegacyDisplayUtils.getQuantityString(R.plurals.u9, fansClubState != null ? (int) fansClubState.newUnclaimedPoints : 0, String.valueOf(fansClubState != null ? fansClubState.newUnclaimedPoints : 0L))
                    : LegacyDisplayUtils.getQuantityString(R.plurals.y1, fansClubState != null ? (int) fansClubState.newUnclaimedPoints : 0, String.valueOf(fansClubState != null ? fansClubState.newUnclaimedPoints : 0L));
            if (iMessageManager != null) {
                iMessageManager.insertMessage(buildMessage("nokey", string2, EmptyList2.INSTANCE), true);
            }
        }
    }
}
