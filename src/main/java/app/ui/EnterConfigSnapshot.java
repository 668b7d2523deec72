/*
 * Copies the entry source, method, request id, drawer style, window mode, position and log and
 * timestamp objects out of an EnterRoomConfig into plain fields.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

/* Simplified enter-room config snapshot — caches params from an EnterRoomConfig */
public final class EnterConfigSnapshot {

    public String enterFromMerge;

    public String enterMethod;

    public String guestRequestId;

    public String fromDrawerStyle;

    public int index;

    /**
     * Stays -1 only when the config is null; otherwise it is replaced by positionOutsideLiveRoom.
     */
    public int position = -1;

    public boolean isSmallWindow = false;

    public EnterRoomConfig.LogData logData;

    public EnterRoomConfig.TimeStamp timeStamps;

    public EnterConfigSnapshot(int i, EnterRoomConfig config) {
        // A null config leaves every field at its default: strings and objects null, index 0,
        // position -1 and isSmallWindow false. Note that even the passed index is not stored.
        if (config == null) return;
        // mRoomsData and mLogData are not checked, so either being null throws a
        // NullPointerException.
        EnterRoomConfig.RoomsData rd = config.mRoomsData;
        this.enterFromMerge = rd.enterFromMerge;
        this.enterMethod    = rd.enterMethod;
        this.guestRequestId = config.mLogData.guestRequestId;
        this.fromDrawerStyle = rd.fromDrawerStyle;
        // TextUtils.equals accepts a null windowMode and then yields false.
        this.isSmallWindow  = TextUtils.equals(rd.windowMode, "small_picture");
        this.position       = config.mLogData.positionOutsideLiveRoom;
        this.logData        = config.mLogData;
        this.timeStamps     = config.mRoomsData.timeStamps;
        this.index          = i;
    }
}
