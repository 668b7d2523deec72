/*
 * Mutable holder for one live room entry. It carries the request id, the Room, timing, entry and
 * position info, title, live flag, page index and several parameter maps. The constructor stores
 * each argument as given and leaves owner, child and isAnchor unset.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

public final class LiveRoomSession {
    public final EnterInfo enterInfo;
    public HighlightInfo2 owner;
    public Room room;
    public final String requestId;
    public RoomPositionInfo positionInfo;
    public String title;
    public final LiveTimeInfo liveTime;
    public Long startTime;
    public Long endTime;
    public final Boolean isLive;
    public final Integer pageIndex;
    public final Map<String, String> extraParams;
    /**
     * Stored straight from the headerParam argument, so later changes to the caller's map show
     * through here.
     */
    public Map<String, String> headerParams;
    public Map<String, String> trackParams;
    public Map<String, String> reportParams;
    public Boolean isAnchor;
    public final String enterFrom;
    public ServicePlusInfo child;

    public LiveRoomSession(String requestId, Room room, Long startTime, Long endTime, LiveTimeInfo liveTime, EnterInfo enterInfo, RoomPositionInfo positionInfo, String title, Boolean isLive, Integer pageIndex, Map<String, String> extraParams, Map<String, String> headerParam, Map<String, String> trackParams, Map<String, String> reportParams, String enterFrom) {
        this.requestId = requestId;
        this.room = room;
        this.startTime = startTime;
        this.endTime = endTime;
        this.liveTime = liveTime;
        this.enterInfo = enterInfo;
        this.positionInfo = positionInfo;
        this.title = title;
        this.isLive = isLive;
        this.pageIndex = pageIndex;
        this.extraParams = extraParams;
        this.headerParams = headerParam;
        this.trackParams = trackParams;
        this.reportParams = reportParams;
        // owner and child always start null and must be assigned afterwards through their public
        // fields.
        this.owner = null;
        this.child = null;
        this.enterFrom = enterFrom;
    }

    /**
     * Throws a NullPointerException on every call, so instances come only from the full
     * constructor.
     */
    public LiveRoomSession() {
        throw null;
    }
}
