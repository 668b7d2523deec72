/*
 * A do-nothing LinkStrategy: every query returns a fixed value and every command has an empty
 * body. Lookups and engine or channel getters return null; map getters return
 * MapUtilsKt.emptyMap(); list getters return EmptyList2.INSTANCE; counts and indexes are 0; flags
 * are false. Some string getters return "" and getStreamId returns null. There are no fields, so
 * results never depend on earlier calls and no call order matters.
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

/**
 * With no fields, one instance can serve any number of callers, and calling a method has no effect
 * on later calls.
 */
public final class EmptyLinkStrategy implements LinkStrategy {
    @Override
    public final void applyRoomInfo(LinkMicStateListener roomInfo) {
    }

    @Override
    public final void setExtra(Object data) {
    }

    /**
     * Every user and mic-info lookup in this class returns null whatever the argument, so callers
     * must handle a missing result.
     */
    @Override
    public final LinkUser getLinkUserByUid(long roomId) {
        return null;
    }

    @Override
    public final boolean isLinkActive() {
        return false;
    }

    /**
     * Returns "", while getStreamId returns null, so callers cannot use one empty check for both.
     */
    @Override
    public final String getCurrentStreamId() {
        return "";
    }

    @Override
    public final void releaseChannel() {
    }

    @Override
    public final void updateStreamLayout(String streamKey, String scene, List<? extends MixRegion> portraitLayout, List<LayoutItem2> portraitEndpoints, List<? extends MixRegion> landscapeLayout, List<LayoutItem2> landscapeEndpoints, String source, JSONObject dynamicParams, JSONObject bridge) {
    }

    /**
     * Any SEI index maps to 0, and getPositionFor does the same for any index.
     */
    @Override
    public final int getSlotIndex(int seiIndex) {
        return 0;
    }

    @Override
    public final int getOnlineCount() {
        return 0;
    }

    @Override
    public final void setLayoutStreams(String id, List<? extends MixRegion> list) {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final boolean isAudioOnly() {
        return false;
    }

    @Override
    public final void notifyLinkUsersChanged(List<LinkUser> users, List<LinkUser> updatedUsers) {
    }

    @StrategyMarker
    @Override
    public final void releaseChannel(String channelId) {
    }

    @Override
    public final void updateSubscribers(List<LayoutItem2> subscribers) {
    }

    @Override
    public final LinkUser getLinkUserById(String visibleId) {
        return null;
    }

    @Override
    public final int getMicCount() {
        // Counts the same shared list that getLinkUsers and getLinkUsersSnapshot return, so the
        // count always agrees with those lists.
        List emptyList = EmptyList2.INSTANCE;
        int micCount = emptyList.size();
        return micCount;
    }

    @Override
    public final LinkUser getLinkUser(String visibleId) {
        return null;
    }

    @Override
    public final OnLineMicInfo getMicInfoByChannel(String channelId) {
        return null;
    }

    @Override
    public final List<MixRegion> getStreamList() {
        // A new ArrayList is built on each call, unlike the list getters, which all return the
        // shared EmptyList2.INSTANCE.
        return new ArrayList<MixRegion>();
    }

    @Override
    public final boolean isSwitching() {
        return false;
    }

    @Override
    public final LinkUser findLinkUserByUid(long roomId) {
        return null;
    }

    @Override
    public final void changeLinkType(int callerCode, int groupCode, DslLayoutListener dslLayoutListener, String streamParams) {
    }

    @Override
    public final void setAudioMuted(String id, boolean value) {
    }

    @Override
    public final void setPositionMap(Map<Integer, Integer> positionMap) {
    }

    @Override
    public final void handleRtcMessage(LinkLayerRTCMessage message) {
    }

    @Override
    public final void resetSession() {
    }

    @Override
    public final boolean isRtcConnected() {
        return false;
    }

    @Override
    public final boolean isMicOpen() {
        return false;
    }

    @Override
    public final boolean isLinkReady() {
        return false;
    } 

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final boolean isUserLinked(String uniqueId) {
        return false;
    }

    /**
     * Each map getter here returns MapUtilsKt.emptyMap() without looking at any input.
     */
    @Override
    public final Map<String, OnLineMicInfo> getAllMicInfos() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final void startLink(List params, LinkMicLayoutAnimationListener listener) {
    }

    @Override
    public final int getVideoCount() {
        return 0;
    }

    @Override
    public final int getPendingCount() {
        return 0;
    }

    @Override
    public final void joinLink(int callerCode, String id, LayoutCallback6 callback, String streamParams) {
    }

    @Override
    public final Map<String, OnLineMicInfo> getPendingMicInfos() {
        return MapUtilsKt.emptyMap();
    }

    /**
     * null rather than "", unlike getCurrentStreamId and getChannelId.
     */
    @Override
    public final String getStreamId() {
        return null;
    }

    @Override
    public final Pair<Integer, Integer> getResolution() {
        // A new (0, 0) pair is built per call, the same value CombinedLinkState returns.
        Integer zero = Integer.valueOf(0);
        
        return new Pair(zero, zero);
    }

    /**
     * Matches the "" that CombinedLinkState falls back to when it has no group id.
     */
    @Override
    public final String getGroupChannelId() {
        return "";
    }

    @Override
    public final void setSubscribeConfig(String id, ImageOverlayParams params) {
    }

    @Override
    public final void updateLinkUsers(List<LinkUser> users, List<LinkUser> updatedUsers) {
    }

    /**
     * A null mixer; getDataChannel, getLinkEngine and getEngineByChannel also return null, so
     * callers must check before use.
     */
    @Override
    public final LiveStreamMixer createStreamMixer(LinkMicMixerParams mixerParams) {
        return null;
    }

    @Override
    public final void setSubscribers(List<LayoutItem2> subscribers) {
    }

    @Override
    public final void setLayoutListener(LinkMicSeiData microData) {
    }

    @Override
    public final void clearLayoutListener(LinkMicSeiData microData) {
    }

    @Override
    public final int getPositionFor(int index) {
        return 0;
    }

    @Override
    public final long getRoomId() {
        return 0L;
    }

    @Override
    public final boolean hasLinkUser(String visibleId) {
        return false;
    }

    @Override
    public final Map<String, OnLineMicInfo> getSpeakingMicInfos() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final void updatePositionContents(Map<String, MicPositionContentInfo> contents) {
    }

    @Override
    public final Map<String, OnLineMicInfo> getOnlineMicInfos() {
        return MapUtilsKt.emptyMap();
    }

    /**
     * The same instance that getLinkUsers returns, so the snapshot and the live list cannot
     * differ.
     */
    @Override
    public final List<LinkUser> getLinkUsersSnapshot() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setStreamSettings(JoinCallback2 config) {
        
    }

    @Override
    public final String getChannelId() {
        return "";
    }

    @Override
    public final OnLineMicInfo getMicInfo(String visibleId) {
        return null;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final LinkUser findLinkUser(String visibleId) {
        return null;
    }

    @Override
public final void setVolume(String channelId, float volume, boolean isMine) {
}

    @Override
public final OnLineMicInfo getMicInfoByUser(String seiUserId) {
    return null;
}

    @Override
public final Map<String, OnLineMicInfo> getMicInfoMap() {
    return MapUtilsKt.emptyMap();
}

    @Override
public final OnLineMicInfo getMicInfoOrNull(String info) {
    return null;
}

    @Override
public final Layer getEngineByChannel(String channelId) {
    return null;
}

    @Override
public final DataChannel getDataChannel() {
    return null;
}

    @Override
public final void setMicEnabled(String id, boolean value) {
}

    @Override
public final List<LinkUser> getLinkUsers() {
    return EmptyList2.INSTANCE;
}

    @Override
public final LayoutMode getMixerConfig() {
    // Reports LayoutMode.NONE, the same constant CombinedLinkState uses.
    return LayoutMode.NONE;
}

    @Override
public final Layer getLinkEngine() {
    return null;
}

    /**
     * Like release and updateExtras, this has an empty body; the annotation adds no behaviour in
     * this class.
     */
    @StrategyMarker
    @Override
    public final void pauseLink() {

    }

    @StrategyMarker
    @Override
    public final void release() {

    }

    @StrategyMarker
    @Override
    public final void updateExtras(Map<String, String> extras) {

    }
}
