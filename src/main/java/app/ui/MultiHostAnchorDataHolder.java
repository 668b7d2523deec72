/*
 * Holds the anchor-side state of a multi-host link session in public mutable fields, exposed
 * through RivalRoomState accessors that mostly read or write one field with no checks. Two state
 * tracks live here: the HostLinkState fields, moved by advanceState and updateLinkState, and the
 * cross-room LinkConnectionState, which is never stored in a field but read from and published to
 * the DataChannel held by LinkCrossRoomHolder. resetState returns most fields to their defaults
 * and publishes DISABLED to that channel, so the field reset and the channel reset happen in one
 * call. Several lifecycle callbacks have empty bodies in this class.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkerStateChannel;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.im.JoinGroupMessageExtra;

/**
 * Every field is public and no accessor synchronizes, so callers can bypass the accessors and the
 * holder adds no ordering of its own between readers and writers.
 */
public final class MultiHostAnchorDataHolder extends BaseDataHolder implements RivalRoomState {
    public boolean linkStarted;
    public boolean linkReady;
    public int pendingCount;
    public Room currentRoom;
    public RivalExtraInfo rivalInfo;
    public Room anchorRoom;
    public RivalExtraInfo guestRivalInfo;
    public LinkMicToken linkInfo;
    public boolean connected;
    public boolean autoAccept;
    public String sessionToken;
    public String logId;
    public boolean hostSwitching;
    public String hostName;
    public long startTime;
    public long syncTime;
    public GiftGalleryBadgeInfo badgeInfo;
    public long roomId;
    public long sequenceId;
    public TagV2 tagInfo;
    public JoinGroupMessageExtra.RivalExtra rivalExtra;
    public long joinTime;
    public int guestSlot;
    public boolean deviceMuted;
    public long lastTimestamp;
    public long expireTime;
    public boolean microphoneOn;
    public Map<String, String> trackInfo;
    public int inviteCount;
    public int maxGuests;
    public int layoutMode;
    public int queuePosition;
    public int pendingGuests;
    public int seatIndex;
    public boolean dirty;
    public boolean closing;
    public boolean screenSharing;
    public boolean cameraOn;
    public ActivePlaybook playbook;
    public boolean linkedToGroup;
    public long groupId;
    /**
     * All four HostLinkState fields start at IDLE; anchorType keeps the first non-idle state
     * passed to advanceState and keeps it until resetState sets it back to IDLE.
     */
    public HostLinkState anchorType = HostLinkState.IDLE;
    public HostLinkState nextState = HostLinkState.IDLE;
    public HostLinkState prevState = HostLinkState.IDLE;
    /**
     * linkType is guarded by updateLinkState, which only overwrites it from IDLE unless forced,
     * while setLinkType writes it unconditionally.
     */
    public HostLinkState linkType = HostLinkState.IDLE;
    public InviteType2 linkMode = InviteType2.DEFAULT;
    /**
     * pendingUrl also serves as the fallback result of getGuestName when a uid has no non-empty
     * stored name.
     */
    public String pendingLink = "";
    public String pendingUrl = "";
    public String avatarUrl = "";
    /**
     * The map is final, so its identity never changes; resetState empties it in place, and
     * LinkedHashMap keeps entries in insertion order.
     */
    public final Map<Long, String> guestNames = new LinkedHashMap<>();
    public final List<Object> pendingMessages = new ArrayList<>();
    public String groupName = "";
    public Integer tagType = 0;
    public String title = "";
    /**
     * guestIds starts as the shared EmptyList2.INSTANCE, and setGuestIds stores the caller's list
     * reference as given.
     */
    public List<Long> guestIds = EmptyList2.INSTANCE;
    public final Map<Long, String> nicknames = new LinkedHashMap<>();
    public List<Long> audienceIds = EmptyList2.INSTANCE;
    public RivalsListsData.TopHostInfo topHost = RivalsListsData.TopHostInfo.LIZ;
    public final Map<Long, Map<String, String>> hostExtras = new LinkedHashMap<>();
    public String roomName = "";
    public String hostId = "";
    /**
     * Unlike the final maps, modeStats is replaced with a new map in resetState, so a map obtained
     * earlier from getModeStats keeps its old entries and is no longer the one this holder
     * returns.
     */
    public Map<InviteType2, Map<Long, Long>> modeStats = new LinkedHashMap<>();
    public final Map<String, String> extraParams = new LinkedHashMap<>();
    public final Map<Long, Map<String, String>> guestExtras = new LinkedHashMap<>();
    public final Map<String, String> metadata = new LinkedHashMap<>();
    /**
     * Per-source enter-from values, consulted before the tracking setting in getEnterFromBySource
     * and emptied by resetState.
     */
    public final Map<Integer, String> sourceEnterFrom = new LinkedHashMap<>();

    /**
     * The constructor only logs; every field keeps the initial value given in its declaration.
     */
    public MultiHostAnchorDataHolder() {
        Logger26.info("MultiHostDataHolderAnchorImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initialChannelId=").append(0L)));
    }

    @Override
    public final String getHostId() {
        return hostId;
    }

    @Override
    public final ActivePlaybook getPlaybook() {
        return playbook;
    }

    @Override
    public final void setHostId(String id) {
        hostId = id;
    }

    @Override
    public final void setRoomId(long id) {
        roomId = id;
    }

    @Override
    public final String getNickname(long uid) {
        // Returns null for a uid that was never passed to putNickname, since the map lookup finds
        // no entry.
        return nicknames.get(uid);
    }

    @Override
    public final void setPendingCount(int count) {
        pendingCount = count;
    }

    @Override
    public final boolean isHostSwitching() {
        return hostSwitching;
    }

    @Override
    public final void markClosing() {
        closing = true;
    }

    @Override
    public final boolean isLinkBlocked() {
        // Always false in this holder, whatever the other fields hold.
        return false;
    }

    @Override
    public final Map<InviteType2, Map<Long, Long>> getModeStats() {
        return modeStats;
    }

    @Override
    public final int getMaxGuests() {
        return maxGuests;
    }

    @Override
    public final InviteType2 getLinkMode() {
        return linkMode;
    }

    @Override
    public final HostLinkState getLinkType() {
        return linkType;
    }

    @Override
    public final void setGuestIds(List<Long> ids) {
        guestIds = ids;
    }

    @Override
    public final Map<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public final void setLinkType(HostLinkState state) {
        linkType = state;
    }

    @Override
    public final TagV2 getTagInfo() {
        return tagInfo;
    }

    @Override
    public final long getSequenceId() {
        return sequenceId;
    }

    @Override
    public final Room getAnchorRoom() {
        return anchorRoom;
    }

    @Override
    public final Map<Long, Map<String, String>> getGuestExtras() {
        return guestExtras;
    }

    @Override
    public final RivalExtraInfo getGuestRivalInfo() {
        return guestRivalInfo;
    }

    @Override
    public final void setTrackInfo(Map<String, String> info) {
        trackInfo = info;
    }

    @Override
    public final int getQueuePosition() {
        return queuePosition;
    }

    @Override
    public final void setLinkedToGroup(boolean linked) {
        linkedToGroup = linked;
    }

    @Override
    public final int getPendingGuests() {
        return pendingGuests;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final void setLinkMode(InviteType2 mode) {
        linkMode = mode;
    }

    @Override
    public final boolean isLinkStarted() {
        return linkStarted;
    }

    @Override
    public final void putHostExtras(long hostId, Map<String, String> extras) {
        // A second call with the same hostId replaces the earlier map for that host instead of
        // merging into it.
        hostExtras.put(hostId, extras);
    }

    @Override
    public final List<Object> getPendingMessages() {
        return pendingMessages;
    }

    @Override
    public final long getJoinTime() {
        return joinTime;
    }

    @Override
    public final boolean isConnected() {
        return connected;
    }

    @Override
    public final HostLinkState getPrevState() {
        return prevState;
    }

    // The anchor type only follows the new state while it is still idle.
    @Override
    public final void advanceState(HostLinkState state) {
        // prevState takes the state being left and nextState the new state.
        HostLinkState idle = HostLinkState.IDLE;
        // Trace from all IDLE: advanceState(A) gives prevState IDLE, nextState A and anchorType A;
        // advanceState(B) then gives prevState A and nextState B, while anchorType stays A.
        prevState = nextState;
        nextState = state;
        // Once anchorType has left IDLE, only prevState and nextState keep moving.
        if (anchorType != idle) {
            return;
        }
        anchorType = state;
    }

    @Override
    public final boolean isClosing() {
        return closing;
    }

    @Override
    public final int getPendingCount() {
        return pendingCount;
    }

    @Override
    public final void setTagType(Integer type) {
        tagType = type;
    }

    @Override
    public final void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    @Override
    public final void onGuestLeft() {}

    @Override
    public final void setSessionToken(String token) {
        sessionToken = token;
    }

    @Override
    public final void resetLinkStarted() {
        // Only linkReady is cleared here; linkStarted stays true until resetState sets it false.
        linkReady = false;
    }

    @Override
    public final void onSessionStart() {}

    @Override
    public final void setExpireTime(long time) {
        expireTime = time;
    }

    @Override
    public final long getGroupId() {
        return groupId;
    }

    @Override
    public final String getRoomName() {
        return roomName;
    }

    @Override
    public final void setSeatIndex(int index) {
        seatIndex = index;
    }

    @Override
    public final void setConnected(boolean c) {
        connected = c;
    }

    @Override
    public final boolean isLinkReady() {
        return linkReady;
    }

    @Override
    public final void setGuestSlot(int slot) {
        guestSlot = slot;
    }

    @Override
    public final int getSeatIndex() {
        return seatIndex;
    }

    @Override
    public final void setRivalInfo(RivalExtraInfo info) {
        rivalInfo = info;
    }

    @Override
    public final void onEnterRoom() {}

    @Override
    public final int getLayoutMode() {
        return layoutMode;
    }

    @Override
    public final void putSourceEnterFrom(int sourceType, String enterFrom) {
        sourceEnterFrom.put(sourceType, enterFrom);
    }

    @Override
    public final void setAnchorRoom(Room room) {
        anchorRoom = room;
    }

    @Override
    public final void setScreenSharing(boolean sharing) {
        screenSharing = sharing;
    }

    @Override
    public final void setJoinTime(long time) {
        joinTime = time;
    }

    @Override
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public final String getHostName() {
        return hostName;
    }

    @Override
    public final List<Long> getGuestIds() {
        return guestIds;
    }

    @Override
    public final int getGuestSlot() {
        return guestSlot;
    }

    @Override
    public final boolean isAutoAccept() {
        return autoAccept;
    }

    @Override
    public final RivalExtraInfo getRivalInfo() {
        return rivalInfo;
    }

    @Override
    public final void onHostRemoved() {}

    @Override
    public final void setStartTime(long time) {
        startTime = time;
    }

    @Override
    public final void setGroupId(long id) {
        groupId = id;
    }

    @Override
    public final List<Long> getAudienceIds() {
        return audienceIds;
    }

    @Override
    public final void setLastTimestamp(long timestamp) {
        lastTimestamp = timestamp;
    }

    @Override
    public final void setTopHost(RivalsListsData.TopHostInfo host) {
        topHost = host;
    }

    @Override
    public final void setGroupName(String name) {
        groupName = name;
    }

    @Override
    public final void setInviteCount(int count) {
        inviteCount = count;
    }

    @Override
    public final void putNickname(long l, String str) {
        nicknames.put(l, str);
    }

    @Override
    public final long getRoomId() {
        return roomId;
    }

    @Override
    public final void setGuestRivalInfo(RivalExtraInfo info) {
        guestRivalInfo = info;
    }

    @Override
    public final String getPendingUrl() {
        return pendingUrl;
    }

    @Override
    public final void setPlaybook(ActivePlaybook playbook) {
        this.playbook = playbook;
    }

    @Override
    public final void setHostSwitching(boolean switching) {
        hostSwitching = switching;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final void setCurrentRoom(Room room) {
        currentRoom = room;
    }

    @Override
    public final LinkMicToken getLinkInfo() {
        return linkInfo;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTagInfo(TagV2 tagV2) {
        tagInfo = tagV2;
    }

    @Override
    public final HostLinkState getNextState() {
        return nextState;
    }

    // Falls back to the configured enter-from of the source type when none was stored.
    @Override
    public final LinkMicSession2 getEnterFromBySource(Integer source) {
        // A stored entry wins even when it is an empty string, because the tracking setting is
        // only asked when the lookup returns null.
        String stored = sourceEnterFrom.get(source);
        if (stored == null) {
            stored = InteractionSourceTypeTrackingSetting.INSTANCE.getEnterFromForSourceType(source);
        }
        // Returns null when StringParser.isNotEmpty rejects the string, otherwise wraps the string
        // in a new LinkMicSession2 each call.
        return StringParser.isNotEmpty(stored) ? new LinkMicSession2(stored) : null;
    }

    @Override
    public final void onLinkEnded() {}

    @Override
    public final void setRivalExtra(JoinGroupMessageExtra.RivalExtra extra) {
        rivalExtra = extra;
    }

    @Override
    public final Map<String, String> getHostExtras(long hostId) {
        return hostExtras.get(hostId);
    }

    @Override
    public final Room getCurrentRoom() {
        return currentRoom;
    }

    @Override
    public final void setHostName(String name) {
        hostName = name;
    }

    @Override
    public final void onStreamEnded() {}

    @Override
    public final void updateLinkState(HostLinkState newState, boolean force) {
        // Trace from IDLE: updateLinkState(A, false) sets A; a later updateLinkState(B, false) is
        // ignored; updateLinkState(B, true) sets B.
        if (linkType != HostLinkState.IDLE && !force) {
            return;
        }
        linkType = newState;
    }

    @Override
    public final LinkConnectionState getLinkCrossState() {
        // The cross-room state is read from the channel on every call instead of from a field, so
        // it reflects whatever was last published there.
        DataChannel dataChannel = LinkCrossRoomHolder.getInstance().dataChannel;
        if (dataChannel != null) {
            // cd0 is read with LinkerStateChannel as the key, the same key that
            // updateLinkCrossState and resetState publish under with nU.
            LinkConnectionState state = (LinkConnectionState) dataChannel.cd0(LinkerStateChannel.class);
            if (state != null) {
                return state;
            }
        }
        // DISABLED is returned both when no DataChannel is attached and when the channel holds no
        // value for LinkerStateChannel.
        return LinkConnectionState.DISABLED;
    }

    @Override
    public final void setQueuePosition(int position) {
        queuePosition = position;
    }

    @Override
    public final void setCameraOn(boolean on) {
        cameraOn = on;
    }

    @Override
    public final int getInviteCount() {
        return inviteCount;
    }

    @Override
    public final void setMaxGuests(int max) {
        maxGuests = max;
    }

    @Override
    public final void setLinkInfo(LinkMicToken info) {
        linkInfo = info;
    }

    @Override
    public final boolean isCameraOn() {
        return cameraOn;
    }

    @Override
    public final GiftGalleryBadgeInfo getBadgeInfo() {
        return badgeInfo;
    }

    @Override
    public final void setGuestCount(int count) {
        // The count is stored in pendingGuests, which getPendingGuests returns.
        pendingGuests = count;
    }

    @Override
    public final long getLastTimestamp() {
        return lastTimestamp;
    }

    @Override
    public final void putGuestName(long uid, String name) {
        guestNames.put(uid, name);
    }

    @Override
    public final void setTitle(String t) {
        title = t;
    }

    @Override
    public final void setDeviceMuted(boolean muted) {
        deviceMuted = muted;
    }

    @Override
    public final void setBadgeInfo(GiftGalleryBadgeInfo badge) {
        badgeInfo = badge;
    }

    @Override
    public final boolean isLinkedToGroup() {
        return linkedToGroup;
    }

    @Override
    public final void markDirty() {
        dirty = true;
    }

    @Override
    public final void setAutoAccept(boolean accept) {
        autoAccept = accept;
    }

    @Override
    public final void setPendingLink(String link) {
        pendingLink = link;
    }

    @Override
    public final void setAvatarUrl(String url) {
        avatarUrl = url;
    }

    @Override
    public final void setPendingUrl(String url) {
        pendingUrl = url;
    }

    @Override
    public final String getSessionToken() {
        return sessionToken;
    }

    @Override
    public final String getGroupName() {
        return groupName;
    }

    @Override
    public final void setSyncTime(long time) {
        syncTime = time;
    }

    @Override
    public final void clearLinkData() {}

    @Override
    public final void setAudienceIds(List<Long> ids) {
        audienceIds = ids;
    }

    @Override
    public final String getGuestName(long uid) {
        // A missing entry and a stored null are both treated as an empty name.
        String name = guestNames.get(uid);
        if (name == null) {
            name = "";
        }
        // An empty name falls back to pendingUrl, so an unknown uid yields pendingUrl rather than
        // an empty string.
        return name.length() == 0 ? this.pendingUrl : name;
    }

    // When the target skips a step, the skipped start/finish state is published first.
    @Override
    public final boolean updateLinkCrossState(LinkConnectionState targetState) {
        LinkConnectionState currentState = getLinkCrossState();
        // Enum compareTo orders constants by ordinal, so diff and the compareTo checks below
        // measure the same declaration order of LinkConnectionState.
        int diff = targetState.ordinal() - currentState.ordinal();
        // The intermediate CONNECTION_START is published only when the jump spans more than one
        // step, the current state is below CONNECTION_START and the target is exactly
        // CONNECTION_SUCCEED.
        if (diff > 1 && currentState.compareTo(LinkConnectionState.CONNECTION_START) < 0 && targetState == LinkConnectionState.CONNECTION_SUCCEED) {
            Logger26.debug("MultiHostDataHolderAnchorImpl", "updateLinkCrossState CONNECTION_START");
            DataChannel dataChannel = LinkCrossRoomHolder.getInstance().dataChannel;
            if (dataChannel != null) {
                dataChannel.nU(LinkerStateChannel.class, LinkConnectionState.CONNECTION_START);
            }
        } else if (diff > 1 && currentState.compareTo(LinkConnectionState.CONNECTION_FINISH) < 0 && targetState.equals(LinkConnectionState.CONNECTION_FINISH_SUCCEED)) {
            Logger26.debug("MultiHostDataHolderAnchorImpl", "updateLinkCrossState CONNECTION_FINISH");
            DataChannel dataChannel = LinkCrossRoomHolder.getInstance().dataChannel;
            if (dataChannel != null) {
                dataChannel.nU(LinkerStateChannel.class, LinkConnectionState.CONNECTION_FINISH);
            }
        }
        Logger26.debug("MultiHostDataHolderAnchorImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateLinkCrossState targetState=").append(targetState).append(", state=").append(currentState)));
        // Only strictly forward moves are published; a target equal to or below the current state
        // returns false and leaves the channel as it was.
        if (targetState.compareTo(currentState) > 0) {
            DataChannel dataChannel = LinkCrossRoomHolder.getInstance().dataChannel;
            if (dataChannel != null) {
                dataChannel.nU(LinkerStateChannel.class, targetState);
            }
            // The result reflects the comparison alone, so it is true even when no DataChannel is
            // attached and nothing was published.
            return true;
        }
        return false;
    }

    @Override
    public final boolean isScreenSharing() {
        return screenSharing;
    }

    @Override
    public final String getPendingLink() {
        return pendingLink;
    }

    @Override
    public final boolean isMicrophoneOn() {
        return microphoneOn;
    }

    @Override
    public final void setSequenceId(long id) {
        sequenceId = id;
    }

    @Override
    public final boolean isDirty() {
        return dirty;
    }

    @Override
    public final void startLink() {
        linkStarted = true;
        // linkReady takes the defaultLinkReady value inherited from BaseDataHolder each time a
        // link starts.
        linkReady = defaultLinkReady;
    }

    @Override
    public final long getSyncTime() {
        return syncTime;
    }

    @Override
    public final void setMicrophoneOn(boolean on) {
        microphoneOn = on;
    }

    @Override
    public final void setRoomName(String name) {
        roomName = name;
    }

    @Override
    public final RivalsListsData.TopHostInfo getTopHost() {
        return topHost;
    }

    @Override
    public final JoinGroupMessageExtra.RivalExtra getRivalExtra() {
        return rivalExtra;
    }

    @Override
    public final void setEnterFrom(LinkMicSession2 linkMicSession) {
        // The value goes into a static field on EnterFromHolder2, so it is shared by every holder
        // instance and is left untouched by resetState.
        EnterFromHolder2.enterFrom = linkMicSession;
    }

    @Override
    public final boolean isDeviceMuted() {
        return deviceMuted;
    }

    @Override
    public final Map<String, String> getExtraParams() {
        return extraParams;
    }

    @Override
    public final void resetState(String text) {
        // The base-class reset runs first, then the fields of this class are returned to their
        // defaults.
        super.resetState(text);

        // prevState is not listed here, so it keeps the last state left before the reset until the
        // next advanceState call.
        anchorType = HostLinkState.IDLE;
        nextState = HostLinkState.IDLE;
        linkType = HostLinkState.IDLE;
        InviteType2 defaultMode = InviteType2.DEFAULT;
        linkMode = defaultMode;
        linkStarted = false;
        pendingCount = 0;
        trackInfo = null;
        pendingLink = null;
        currentRoom = null;
        rivalInfo = null;
        anchorRoom = null;
        guestRivalInfo = null;
        linkInfo = null;
        connected = false;
        tagType = 0;
        hostName = "";
        roomId = 0L;
        sequenceId = 0L;
        joinTime = 0L;
        guestSlot = 0;
        title = "";
        deviceMuted = false;
        dirty = false;
        // topHost returns to the same TopHostInfo.LIZ value it is declared with.
        topHost = RivalsListsData.TopHostInfo.LIZ;
        // The final maps are emptied in place, so references obtained earlier through their
        // getters see the cleared contents.
        hostExtras.clear();
        guestNames.clear();
        closing = false;
        screenSharing = false;
        cameraOn = false;

        this.hostId = "";
        // A fresh map replaces modeStats rather than clearing it, matching its non-final
        // declaration.
        this.modeStats = new LinkedHashMap<>();
        this.linkedToGroup = false;
        DataChannel dataChannel = LinkCrossRoomHolder.getInstance().dataChannel;
        if (dataChannel != null) {
            // Publishing DISABLED makes getLinkCrossState report DISABLED afterwards, and later
            // updateLinkCrossState calls compare their targets against it.
            dataChannel.nU(LinkerStateChannel.class, LinkConnectionState.DISABLED);
        }
        // sourceEnterFrom is emptied last, so after a reset getEnterFromBySource reads only the
        // tracking setting until putSourceEnterFrom is called again.
        sourceEnterFrom.clear();
    }

    @Override
    public final HostLinkState getAnchorType() {
        return anchorType;
    }

    @Override
    public final LinkMicSession2 getEnterFrom() {
        // Reads the shared static field, so it returns the value most recently passed to
        // setEnterFrom by any holder instance.
        return EnterFromHolder2.enterFrom;
    }

    @Override
    public final String getLogId() {
        return logId;
    }

    @Override
    public final Integer getTagType() {
        // tagType starts at 0 and resetState sets it back to 0, though setTagType may store any
        // Integer, null included.
        return tagType;
    }

    @Override
    public final Map<String, String> getTrackInfo() {
        // trackInfo is null until setTrackInfo is called and again after resetState.
        return trackInfo;
    }

    @Override
    public final void setLogId(String id) {
        logId = id;
    }
}
