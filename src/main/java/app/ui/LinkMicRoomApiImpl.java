/*
 * Implements LinkSessionState2 over a host room. Many calls forward to room.linkSession.strategy,
 * getMicCount reads a room field, and the rest return fixed values or do nothing. It keeps no
 * state beyond the room reference and resolves room.linkSession on every call, so forwarded
 * results reflect the strategy as it is at that moment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class LinkMicRoomApiImpl implements LinkSessionState2 {
    public final AdjustHost room;

    @Override
    public final int getMicCount() {
        // Taken from the room's own micCount field, not from the strategy's getMicCount.
        return room.micCount;
    }

    @Override
    public final int getLinkCount() {
        // Always 0; the count, index and position methods here ignore their arguments.
        return 0;
    }

    @Override
    public final int getMicIndex(@Nullable String userId) {
        return 0;
    }

    @Override
    public final int getMicPosition(@Nullable String userId) {
        return 0;
    }

    @NotNull
    @Override
    public final Map<String, OnLineMicInfo> getOnlineMicInfos() {
        return room.linkSession.strategy.getOnlineMicInfos();
    }

    @NotNull
    @Override
    public final List<LinkUser> getLinkUsers() {
        return room.linkSession.strategy.getLinkUsers();
    }

    @NotNull
    @Override
    public final String getSessionId() {
        // The session id is the strategy's stream id.
        return room.linkSession.strategy.getStreamId();
    }

    @Override
    public final boolean isPlaying() {
        // Both status flags are constant false.
        return false;
    }

    @Override
    public final boolean isLinkEnabled() {
        return false;
    }

    @NotNull
    @Override
    public final String getChannelId() {
        return room.linkSession.strategy.getChannelId();
    }

    @NotNull
    @Override
    public final String getGroupChannelId() {
        return room.linkSession.strategy.getGroupChannelId();
    }

    @Override
    public final long getLastUpdateTime() {
        // Reports the strategy's room id as this value.
        return room.linkSession.strategy.getRoomId();
    }

    /**
     * Ignores the given map; nothing is stored or forwarded.
     */
    @Override
    public final void updateMicInfo(@NotNull Map<String, String> info) {
    }

    @Override
    public final void setMicSeats(@NotNull String streamId, @NotNull List<? extends MixRegion> streamList) {
        // Passes the stream id and list on to the strategy's setLayoutStreams.
        room.linkSession.strategy.setLayoutStreams(streamId, streamList);
    }

    @Override
    public final void removeLinkUser(@NotNull String userId) {
        room.linkSession.strategy.removeLinkUser(userId);
    }

    @Override
    public final void clearLinkState() {
        // Clearing link state maps to the strategy's resetSession.
        room.linkSession.strategy.resetSession();
    }

    @Override
    public final void release() {
        // Release maps to the strategy's leaveRoom, not to its release.
        room.linkSession.strategy.leaveRoom();
    }

    @Nullable
    @Override
    public final LiveConfig4 getLayoutState() {
        // Always null, so callers must treat the layout state as absent.
        return null;
    }

    @NotNull
    @Override
    public final List<MixRegion> getMicSeats() {
        return room.linkSession.strategy.getStreamList();
    }

    @NotNull
    @Override
    public final Pair<Integer, Integer> getMicPairRange() {
        return room.linkSession.strategy.getResolution();
    }

    @Nullable
    @Override
    public final LinkUser getLinkUser(@Nullable String userId) {
        // The strategy lookup takes a non-null id, so a null id is looked up as the empty string.
        if (userId == null)
            userId = "";
        return room.linkSession.strategy.getLinkUserById(userId);
    }

    @Nullable
    @Override
    public final LinkSei2 createLinkRequest(@NotNull List<LinkMicInteractSession> sessionList,
            @NotNull LinkMicRustLayoutBizSeiConfig config) {
        // Always null, whatever the sessions and config.
        return null;
    }

    @Override
    public final void notifyMicUpdate(@NotNull String streamId, @Nullable ImageOverlayParams params) {
        // Forwards the stream id as the strategy's userId argument; params may be null.
        room.linkSession.strategy.setSubscribeConfig(streamId, params);
    }

    @Nullable
    @Override
    public final JSONObject buildSeiJson(@NotNull ColorConfig2 color,
            @NotNull List enableList,
            @NotNull Map layoutConfig,
            @NotNull String streamId,
            @NotNull LinkMicStateProvider2 stateProvider,
            @NotNull Map stateMap,
            int uid) {
        // Always null; none of the arguments is read.
        return null;
    }

    /**
     * The room must not be null, and its linkSession and strategy must be set before any
     * forwarding call, since nothing here checks them.
     */
    public LinkMicRoomApiImpl(AdjustHost room) {
        this.room = room;
    }
}
