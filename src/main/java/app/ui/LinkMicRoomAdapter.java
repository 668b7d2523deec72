/*
 * Implements LinkSessionState2 by delegating to one LinkMicSession4. Most calls go to its layout
 * renderer, which is fetched again on every call. Request and user index lookups go to the RTC
 * controller of room.linker, while createLinkRequest reaches a controller through the renderer's
 * linker instead. The layout state, link count, mic count, play flag, voice flag and stream-type
 * gate are computed directly from room fields.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class LinkMicRoomAdapter implements LinkSessionState2 {
    public LinkMicRoomAdapter(LinkMicSession4 r) { room = r; }

    /**
     * Set once in the constructor; no method checks it for null.
     */
    public final LinkMicSession4 room;

    /**
     * Reaches the RTC controller through the renderer's linker, not room.linker as getMicIndex and
     * getMicPosition do.
     */
    @Override
    public SeiResult createLinkRequest(List<LinkMicInteractSession> sessions, LinkMicRustLayoutBizSeiConfig config) {
        // 获取布局渲染器处理
        return room.getLayoutRenderer().linker.getRtcController().buildRequestList(sessions, config);
    }

    @Override
    public Map<String, OnLineMicInfo> getOnlineMicInfos() {
        return room.getLayoutRenderer().getOnlineMicInfos();
    }

    @Override
    public List<LinkUser> getLinkUsers() {
        return room.getLayoutRenderer().getLinkUsers();
    }

    @Override
    public void notifyMicUpdate(String channelId, MicUpdateEntry entry) {
        room.getLayoutRenderer().notifyMicUpdate(channelId, entry);
    }

    @Override
    public LiveConfig4 getLayoutState() {
        return room.liveConfig;
    }

    @Override
    public long getLastUpdateTime() {
        return room.getLayoutRenderer().getLastUpdateTime();
    }

    @Override
    public int getLinkCount() {
        // Returns the linker's cohostStatus value unchanged; getMicCount maps that same value to
        // 0, 1 or 2.
        return room.linker.cohostStatus;
    }

    @Override
    public void setMicSeats(String key, List<? extends MixRegion> seats) {
        room.getLayoutRenderer().setMicSeats(key, seats);
    }

    @Override
    public JSONObject buildStreamInfoJson(
            ColorConfig2 colorConfig,
            List crossRoomInfo,
            Map attachedMicInfo,
            String anchorId,
            LinkMicStateProvider2 stateProvider,
            Map mixedRegion,
            int placeholderMode
    ) {
        // Only stream types accepted by isSupportedStreamType get SEI JSON; any other type returns
        // null. The builder always receives null and an empty string in two argument slots that no
        // parameter here fills.
        if (LiveTypeMapper.isSupportedStreamType(room.room.getStreamType())) {
            return LinkMicSeiBuilder.buildSeiInfo(colorConfig, crossRoomInfo, attachedMicInfo, null, "", anchorId, stateProvider, mixedRegion, placeholderMode);
        }
        return null;
    }

    @Override
    public String getSessionId() {
        return room.getLayoutRenderer().getSessionId();
    }

    @Override
    public void clearLinkState() {
        room.getLayoutRenderer().clearLinkState();
    }

    @Override
    public boolean isLinkEnabled() {
        // Link is enabled exactly when LiveModeUtils reports the room as live voice.
        return LiveModeUtils.isLiveVoice(room.room);
    }

    @Override
    public boolean isPlaying() {
        // Playing means playState equals 0; any other value, including negatives, reads as not
        // playing.
        return room.playState == 0;
    }

    @Override
    public void release() {
        room.getLayoutRenderer().release();
    }

    @Override
    public String getChannelId() {
        return room.getLayoutRenderer().getChannelId();
    }

    @Override
    public String getGroupChannelId() {
        return room.getLayoutRenderer().getGroupChannelId();
    }

    @Override
    public List<MixRegion> getMicSeats() {
        return room.getLayoutRenderer().getMicSeats();
    }

    @Override
    public void updateChannelId(String channelId) {
        room.getLayoutRenderer().updateChannelId(channelId);
    }

    @Override
    public Pair<Integer, Integer> getMicPairRange() {
        return room.getLayoutRenderer().getMicPairRange();
    }

    @Override
    public int getMicIndex(String userId) {
        // Uses indexOfRequest, while getMicPosition below uses indexOfUser on the same controller.
        return room.linker.getRtcController().indexOfRequest(userId);
    }

    @Override
    public int getMicPosition(String userId) {
        return room.linker.getRtcController().indexOfUser(userId);
    }

    @Override
    public LinkUser getLinkUser(String userId) {
        // A null user id becomes an empty string, so the renderer is never passed null.
        return room.getLayoutRenderer().getLinkUser(userId != null ? userId : "");
    }

    @Override
    public void updateMicInfo(Map<String, String> micInfo) {
        room.getLayoutRenderer().updateMicInfo(micInfo);
    }

    @Override
    public int getMicCount() {
        // Maps cohostStatus to a seat count: 1 gives 1, 2 or 3 gives 2, anything else gives 0.
        // Example: status 3 yields 2 here while getLinkCount yields 3.
        return room.linker.cohostStatus == 1 ? 1 : (room.linker.cohostStatus == 2 || room.linker.cohostStatus == 3 ? 2 : 0);
    }

}
