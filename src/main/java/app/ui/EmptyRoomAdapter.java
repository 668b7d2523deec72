/*
 * Implements LinkSessionState2 with fixed values and no state. Queries return null, zero, false,
 * an empty string, an empty map or list, or the pair (0, 0). Every setter, update, clear and
 * release call does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class EmptyRoomAdapter implements LinkSessionState2 {

    /**
     * No SEI result is built. The method returns null, as buildStreamInfoJson does and as
     * LinkMicRoomAdapter does for unsupported stream types.
     */
    @Override
    public SeiResult createLinkRequest(List<LinkMicInteractSession> sessions, LinkMicRustLayoutBizSeiConfig config) { return null; }

    @Override
    public JSONObject buildStreamInfoJson(ColorConfig2 colorConfig, List crossRoomInfo, Map attachedMicInfo, String anchorId, LinkMicStateProvider2 stateProvider, Map mixedRegion, int placeholderMode) { return null; }

    /**
     * Returns a new ArrayList on every call, unlike getLinkUsers, which returns the shared
     * EmptyList2.INSTANCE.
     */
    @Override
    public List<MixRegion> getMicSeats() { return new ArrayList<>(); }

    @Override
    public Map<String, OnLineMicInfo> getOnlineMicInfos() { return MapUtilsKt.emptyMap(); }

    @Override
    public List<LinkUser> getLinkUsers() { return EmptyList2.INSTANCE; }

    @Override
    public LiveConfig4 getLayoutState() { return null; }

    @Override
    public String getSessionId() { return null; }

    @Override
    public void clearLinkState() {}

    /**
     * Channel ids here are empty strings rather than null, whereas getSessionId returns null.
     */
    @Override
    public String getChannelId() { return ""; }

    @Override
    public String getGroupChannelId() { return ""; }

    @Override
    public Pair<Integer, Integer> getMicPairRange() {
        return new Pair<>(0, 0);
    }

    @Override
    public void updateMicInfo(Map<String, String> micInfo) {}

    @Override
    public int getLinkCount() { return 0; }

    @Override
    public void updateChannelId(String channelId) {}

    @Override
    public void release() {}

    @Override
    public void setMicSeats(String key, List<? extends MixRegion> seats) {}

    @Override
    public long getLastUpdateTime() { return 0; }

    @Override
    public boolean isLinkEnabled() { return false; }

    @Override
    public boolean isPlaying() { return false; }

    /**
     * Index and position are 0 for every user id, including null.
     */
    @Override
    public int getMicIndex(String userId) { return 0; }

    @Override
    public LinkUser getLinkUser(String userId) { return null; }

    @Override
    public int getMicPosition(String userId) { return 0; }

    @Override
    public void notifyMicUpdate(String userId, MicUpdateEntry info) {}

    @Override
    public int getMicCount() { return 0; }

}
