/*
 * Implements LinkStrategy and DataReadyListener by forwarding calls to three collaborators fixed
 * at construction. userDelegate serves link-user lookups, the group and stream ids, startLink and
 * stop. micSource serves every mic-info map, the counts and the index conversions. channelApi
 * handles channel checks and join or type-change requests. The remaining methods hold no state and
 * return constants (false, 0, "", null, empty results) or do nothing, so the three references are
 * the only shared state and no call order is required.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class CombinedLinkState implements LinkStrategy, DataReadyListener {
    /**
     * Backs link-user lookups and lists, group and stream ids, setLayoutListener, startLink and
     * stop; the constructor fills it from a UserState4.
     */
    public final LinkRoleInfo userDelegate;
    /**
     * Backs every OnLineMicInfo map and lookup, the online and pending counts, the two index
     * conversions, isAudioOnly and setPositionMap.
     */
    public final MicStateSource micSource;
    /**
     * Used only by hasLinkUser, changeLinkType and joinLink.
     */
    public final LinkMicChannelApi channelApi;

    @Override
    public final Map<String, OnLineMicInfo> getAllMicInfos() {
        return micSource.getSecondaryInfoMap();
    }

    @Override
    public final int getMicCount() {
        // The count is the size of userDelegate's link-user list, not a micSource count, so three
        // link users give a mic count of 3.
        List users = getLinkUsers();
        return users.size();
    }

    @Override
    public final Map<String, OnLineMicInfo> getMicInfoMap() {
        return micSource.getMicInfoMap();
    }

    /**
     * getSpeakingMicInfos returns this same micSource.getMicInfoByUid map, so online and speaking
     * views never differ here.
     */
    @Override
    public final Map<String, OnLineMicInfo> getOnlineMicInfos() {
        return micSource.getMicInfoByUid();
    }

    @Override
    public final Map<String, OnLineMicInfo> getPendingMicInfos() {
        return micSource.getLineInfoByUid();
    }

    @Override
    public final Map<String, OnLineMicInfo> getSpeakingMicInfos() {
        return getOnlineMicInfos();
    }

    @Override
    public final int getOnlineCount() {
        return micSource.getOnlineCount();
    }

    @Override
    public final int getPositionFor(int index) {
        return micSource.toPosition(index);
    }

    @Override
    public final OnLineMicInfo getMicInfo(String visibleId) {
        return micSource.findLineInfo(visibleId);
    }

    @Override
    public final LinkUser findLinkUser(String visibleId) {
        return userDelegate.findLinkUser(visibleId);
    }

    @Override
    public final LinkUser findLinkUserByUid(long roomId) {
        return userDelegate.findLinkUserByUid(roomId);
    }

    /**
     * A null group id falls back to ""; otherwise the Long is rendered in decimal, so 42L becomes
     * "42".
     */
    @Override
    public final String getGroupChannelId() {
        Long groupId = userDelegate.getGroupId();
        if (groupId != null) {
            String result = groupId.toString();
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    /**
     * Converts through micSource.toUiPosition, while getPositionFor uses micSource.toPosition;
     * they are separate conversions and should not be swapped.
     */
    @Override
    public final int getSlotIndex(int seiIndex) {
        return micSource.toUiPosition(seiIndex);
    }

    @Override
    public final LinkUser getLinkUserById(String visibleId) {
        return userDelegate.getLinkUserById(visibleId);
    }

    @Override
    public final LinkUser getLinkUserByUid(long roomId) {
        return userDelegate.getLinkUserByUid(roomId);
    }

    /**
     * Answers by asking channelApi whether a channel exists for the id, not by searching the
     * link-user list.
     */
    @Override
    public final boolean hasLinkUser(String visibleId) {
        return channelApi.hasChannel(visibleId);
    }

    @Override
    public final int getVideoCount() {
        return 0;
    }

    /**
     * The SEI data goes to micSource.updateFromSource, while setLayoutListener sends the same type
     * of data to userDelegate, so each entry point reaches a different collaborator.
     */
    @Override
    public final void clearLayoutListener(LinkMicSeiData microData) {
        micSource.updateFromSource(microData);
    }

    /**
     * The DataReadyListener callback hands the payload straight to micSource.addListener, without
     * inspecting it here.
     */
    @Override
    public final void onDataReady(DataPayload payload) {
        micSource.addListener(payload);
    }

    @Override
    public final LinkUser getLinkUser(String visibleId) {
        return userDelegate.getLinkUser(visibleId);
    }

    @Override
    public final void setLayoutListener(LinkMicSeiData microData) {
        userDelegate.setLayoutListener(microData);
    }

    /**
     * Link-user change notifications do nothing here; user state lives in userDelegate and is read
     * from there on demand.
     */
    @Override
    public final void notifyLinkUsersChanged(List<LinkUser> users, List<LinkUser> updatedUsers) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void resetSession() {
    }

    @Override
    public final void setStreamSettings(JoinCallback2 config) {
    }

    /**
     * Always false, as are isRtcConnected, isSwitching, isMuted, isMicOpen, isUserLinked and
     * isLinkReady; none of these consults the delegates.
     */
    @Override
    public final boolean isLinkActive() {
        return false;
    }

    @Override
    public final List<LinkUser> getLinkUsers() {
        return userDelegate.getLinkUsers();
    }

    @Override
    public final String getCurrentStreamId() {
        return userDelegate.getCurrentStreamId();
    }

    @Override
    public final boolean isRtcConnected() {
        return false;
    }

    /**
     * True exactly when micSource reports UI positions; no user or channel state is involved.
     */
    @Override
    public final boolean isAudioOnly() {
        return micSource.hasUiPositions();
    }

    @Override
    public final void stop() {
        userDelegate.stop();
    }

    @Override
    public final void applyRoomInfo(LinkMicStateListener roomInfo) {
    }

    @Override
    public final List<LinkUser> getLinkUsersSnapshot() {
        return userDelegate.getLinkUsersSnapshot();
    }

    @Override
    public final void updatePositionContents(Map<String, MicPositionContentInfo> contents) {
    }

    @Override
    public final boolean isSwitching() {
        return false;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    /**
     * The parameters are concrete types stored in the broader interface-typed fields. There is no
     * null check, so a null argument only fails with a NullPointerException when a method forwards
     * to it.
     */
    public CombinedLinkState(UserState4 userDelegate, MicStateManager micSource, LinkMicServiceCall channelApi) {
        this.userDelegate = userDelegate;
        this.micSource = micSource;
        this.channelApi = channelApi;
    }

    @Override
    public final long getRoomId() {
        return 0L;
    }

    @Override
    public final OnLineMicInfo getMicInfoByUser(String seiUserId) {
        return micSource.findMicInfoByUser(seiUserId);
    }

    /**
     * Comes from micSource.getMicMapCount, a separate call from the getLineInfoByUid map that
     * getPendingMicInfos returns.
     */
    @Override
    public final int getPendingCount() {
        return micSource.getMicMapCount();
    }

    @Override
    public final OnLineMicInfo getMicInfoOrNull(String info) {
        return micSource.findMicInfo(info);
    }

    /**
     * Looks up micSource's secondary line info, the same family that getAllMicInfos reads through
     * getSecondaryInfoMap.
     */
    @Override
    public final OnLineMicInfo getMicInfoByChannel(String channelId) {
        return micSource.findSecondaryLineInfo(channelId);
    }

    /**
     * Each call returns a new empty ArrayList, so a caller that adds to it changes nothing here.
     */
    @Override
    public final List<MixRegion> getStreamList() {
        return new ArrayList<MixRegion>();
    }

    @Override
    public final LayoutMode getMixerConfig() {
        return LayoutMode.NONE;
    }

    @Override
    public final void startLink(List params, LinkMicLayoutAnimationListener listener) {
        userDelegate.startLink(params, listener);
    }

    @Override
    public final String getChannelId() {
        return "";
    }

    @Override
    @StrategyMarker
    public final void updateExtras(Map<String, String> extras) {
    }

    @Override
    public final void handleRtcMessage(LinkLayerRTCMessage message) {
    }

    @Override
    public final void pauseLink() {

    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final void updateLinkUsers(List<LinkUser> users, List<LinkUser> updatedUsers) {
    }

    /**
     * A new (0, 0) pair is built on every call.
     */
    @Override
    public final Pair<Integer, Integer> getResolution() {
        Integer zero = 0;
        return new Pair(zero, zero);
    }

    @Override
    public final boolean isMicOpen() {
        return false;
    }

    @Override
    public final void updateSubscribers(List<LayoutItem2> subscribers) {
    }

    /**
     * Returns null, as do createStreamMixer, getStreamId, getLinkEngine and getEngineByChannel, so
     * callers must check before use.
     */
    @Override
    public final DataChannel getDataChannel() {
        return null;
    }

    @Override
    public final LiveStreamMixer createStreamMixer(LinkMicMixerParams mixerParams) {
        return null;
    }

    @Override
    public final boolean isUserLinked(String uniqueId) {
        return false;
    }

    @Override
    public final String getStreamId() {
        return null;
    }

    /**
     * All four arguments pass to channelApi unchanged; no local state is updated.
     */
    @Override
    public final void changeLinkType(int callerCode, int groupCode, DslLayoutListener dslLayoutListener, String streamParams) {
        channelApi.changeLinkType(callerCode, groupCode, dslLayoutListener, streamParams);
    }

    @Override
    public final Layer getLinkEngine() {
        return null;
    }

    /**
     * Forwards unchanged to channelApi, so the join outcome arrives through the callback and not
     * through any state here.
     */
    @Override
    public final void joinLink(int callerCode, String id, LayoutCallback6 callback, String streamParams) {
        channelApi.joinLink(callerCode, id, callback, streamParams);
    }

    @Override
    public final void releaseChannel(String channelId) {
    }

    @Override
    public final void setLayoutStreams(String id, List<? extends MixRegion> list) {
    }

    @Override
    public final void setAudioMuted(String id, boolean value) {
    }

    @Override
    public final void setExtra(Object data) {
    }

    @Override
    public final void setMicEnabled(String id, boolean value) {
    }

    /**
     * Apart from setLayoutListener, this is the only setter that forwards its argument; the other
     * setters do nothing.
     */
    @Override
    public final void setPositionMap(Map<Integer, Integer> positionMap) {
        micSource.setPositionMap(positionMap);
    }

    @Override
    public final void setSubscribeConfig(String id, ImageOverlayParams params) {
    }

    @Override
    public final void setSubscribers(List<LayoutItem2> subscribers) {
    }

    @Override
    public final void setVolume(String channelId, float volume, boolean isMine) {
    }

    @Override
    public final void updateStreamLayout(String layoutId, String scene, List<? extends MixRegion> portraitReg, List<LayoutItem2> portraitSub, List<? extends MixRegion> landscapeReg, List<LayoutItem2> landscapeSub, String playerId, JSONObject playerCfg, JSONObject pushCfg) {
    }

    @Override
    public final Layer getEngineByChannel(String channelId) {
        return null;
    }

    @Override
    public final boolean isLinkReady() {
        return false;
    }

    @Override
    public final void releaseChannel() {
    }
}
