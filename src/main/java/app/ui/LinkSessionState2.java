/*
 * Contract for a link-mic session's state: playing and enabled flags, session, channel and group
 * ids, and the online users, mics and seats keyed by link id. It also lets callers update or
 * remove a mic, replace a link id's seats, build a JSON config or a link request from session
 * inputs, and clear or release the state. The layout code reads online mic infos from this kind of
 * session when it rebuilds states for a fixed layout.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public interface LinkSessionState2 {
    boolean isPlaying();

    boolean isLinkEnabled();

    JSONObject buildConfigJson(ColorConfig2 pkGiftInfo, List micSorts, Map ext,
                               String originSequence, LinkMicStateProvider2 micStateProvider, Map linkStateInfo,
                               int sourceType);

    Map<String, OnLineMicInfo> getOnlineMicInfos();

    String getSessionId();

    Pair<Integer, Integer> getMicPairRange();

    void notifyMicUpdate(String linkId, ImageOverlayParams lastFloatInviteLiveData);

    int getLinkCount();

    String getGroupChannelId();

    void removeMic(String linkId);

    List<MixRegion> getMicSeats();

    /**
     * Replaces the seats stored for one link id with the given list.
     */
    void setMicSeats(String linkId, List<? extends MixRegion> updatedSeats);

    String getChannelId();

    List<LinkUser> getLinkUsers();

    void release();

    void clearLinkState();

    int getMicCount();

    long getLastUpdateTime();

    LiveConfig4 getLayoutState();

    LinkMicSei2 createLinkRequest(List<LinkMicInteractSession> state, LinkMicRustLayoutBizSeiConfig config);

    void updateMicInfo(Map<String, String> updatedMicInfo);

    LinkUser getLinkUser(String linkId);

    int getMicPosition(String linkId);

    int getMicIndex(String linkId);
}
