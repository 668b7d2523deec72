/*
 * Contract for a link-mic strategy. It reports session identifiers, linked users and per-mic info
 * maps; it accepts layout, stream and subscriber updates; and it drives the session through join,
 * link, pause, reset, leave and release calls. LinkMicRoomApiImpl reaches it through
 * room.linkSession.strategy. Return nullability is fixed per method by annotations: object lookups
 * and snapshots may be null, while the string id getters and mic-info maps are not.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface LinkStrategy {

    /**
     * Takes any non-null object; the parameter type puts no limit on what is passed.
     */
    void setExtra(@NotNull Object extra);

    void applyRoomInfo(@NotNull LinkMicStateListener info);

    @StrategyMarker
    @NotNull
    String getCurrentStreamId();

    @StrategyMarker
    void updateExtras(@NotNull Map<String, String> extras);

    int getMicCount();

    @StrategyMarker
    void stop();

    void setStreamSettings(@NotNull JoinCallback2 streamSettings);

    boolean isRtcConnected();

    /**
     * Unlike getLinkUsers, this may return null, so callers need a null check before iterating.
     */
    @Nullable
    List<LinkUser> getLinkUsersSnapshot();

    void disconnect();

    boolean hasLinkUser(@NotNull String userId);

    @Nullable
    LayoutMode getMixerConfig();

    /**
     * These five map getters are declared non-null and keyed by String, so callers can iterate
     * without null checks.
     */
    @NotNull
    Map<String, OnLineMicInfo> getOnlineMicInfos();

    @NotNull
    Map<String, OnLineMicInfo> getAllMicInfos();

    @NotNull
    Map<String, OnLineMicInfo> getMicInfoMap();

    @NotNull
    Map<String, OnLineMicInfo> getPendingMicInfos();

    @NotNull
    Map<String, OnLineMicInfo> getSpeakingMicInfos();

    boolean isMicOpen();

    boolean isAudioOnly();

    @NotNull
    String getChannelId();

    @NotNull
    String getGroupChannelId();

    int getOnlineCount();

    int getPendingCount();

    int getVideoCount();

    /**
     * Declared nullable, so a user id without an entry comes back as null.
     */
    @Nullable
    OnLineMicInfo getMicInfoOrNull(@NotNull String userId);

    /**
     * LinkMicRoomApiImpl returns this as getLastUpdateTime.
     */
    long getRoomId();

    /**
     * LinkMicRoomApiImpl returns this as getSessionId.
     */
    @NotNull
    String getStreamId();

    void clearLayoutListener(@NotNull LinkMicSeiData data);

    @Nullable
    Layer getLinkEngine();

    @Nullable
    DataChannel getDataChannel();

    @Nullable
    LiveStreamMixer createStreamMixer(@NotNull LinkMicMixerParams params);

    void handleRtcMessage(@NotNull LinkLayerRTCMessage message);

    /**
     * Same parameter shape as updateLinkUsers: two non-null user lists.
     */
    void notifyLinkUsersChanged(@NotNull List<LinkUser> users,
                                @NotNull List<LinkUser> newUsers);

    boolean isSwitching();

    @NotNull
    List<LinkUser> getLinkUsers();

    /**
     * Each object lookup from here to findLinkUser is nullable and keyed by a String or by a long
     * uid; isUserLinked answers with a boolean instead.
     */
    @Nullable
    LinkUser getLinkUser(@NotNull String uid);

    @Nullable
    OnLineMicInfo getMicInfo(@NotNull String micChannel);

    @Nullable
    OnLineMicInfo getMicInfoByChannel(@NotNull String micChannel);

    @Nullable
    OnLineMicInfo getMicInfoByUser(@NotNull String uid);

    boolean isUserLinked(@NotNull String name);

    /**
     * LinkMicRoomApiImpl passes the empty string here when its own caller gives a null id.
     */
    @Nullable
    LinkUser getLinkUserById(@NotNull String uid);

    @Nullable
    LinkUser getLinkUserByUid(long uid);

    void updateLinkUsers(@NotNull List<LinkUser> users,
                         @NotNull List<LinkUser> newUsers);

    /**
     * LinkMicRoomApiImpl forwards removeLinkUser straight to this.
     */
    @StrategyMarker
    void removeLinkUser(@NotNull String uid);

    @StrategyMarker
    @Nullable
    LinkUser findLinkUserByUid(long id);

    @Nullable
    LinkUser findLinkUser(@NotNull String uid);

    /**
     * The layout listener is a LayoutCallback6, the type that LayoutUpdateListener2 implements to
     * apply each layout to its host room.
     */
    void joinLink(int mode,
                  @NotNull String name,
                  @NotNull LayoutCallback6 layoutListener,
                  @NotNull String roomId);

    boolean isLinkReady();

    void changeLinkType(int type,
                        int position,
                        @NotNull DslLayoutListener params,
                        @NotNull String channel);

    void startLink(@NotNull List aliveUserList,
                   @NotNull LinkMicLayoutAnimationListener mode);

    @StrategyMarker
    void pauseLink();

    void setVolume(@NotNull String uid,
                   float volume,
                   boolean b);

    void setMicEnabled(@NotNull String uid,
                       boolean open);

    void setAudioMuted(@NotNull String uid,
                       boolean mute);

    boolean isMuted();

    boolean isLinkActive();

    /**
     * Returns null or a pair of integers; LinkMicRoomApiImpl exposes it as getMicPairRange.
     */
    @Nullable
    Pair<Integer, Integer> getResolution();

    /**
     * LinkMicRoomApiImpl exposes this list as getMicSeats.
     */
    @NotNull
    List<MixRegion> getStreamList();

    void setPositionMap(@NotNull Map<Integer, Integer> source);

    void updatePositionContents(@NotNull Map<String, MicPositionContentInfo> map);

    /**
     * All nine arguments are non-null: three strings, two MixRegion lists, two LayoutItem2 lists
     * and two JSON objects.
     */
    void updateStreamLayout(@NotNull String layoutId,
                            @NotNull String layoutType,
                            @NotNull List<? extends MixRegion> streamList,
                            @NotNull List<LayoutItem2> layoutItems,
                            @NotNull List<? extends MixRegion> extras,
                            @NotNull List<LayoutItem2> playList,
                            @NotNull String extraText,
                            @NotNull JSONObject flags,
                            @NotNull JSONObject config);

    /**
     * Both subscriber setters accept null lists.
     */
    void setSubscribers(@Nullable List<LayoutItem2> subscribers);

    void updateSubscribers(@Nullable List<LayoutItem2> subscribers);

    @Nullable
    LayoutMode getLayoutMode(@NotNull String id);

    /**
     * Target of LinkMicRoomApiImpl.setMicSeats, which passes along its stream id and list.
     */
    void setLayoutStreams(@NotNull String streamId, @NotNull List<? extends MixRegion> streamList);

    int getPositionFor(int index);

    /**
     * Reached from LinkMicRoomApiImpl.notifyMicUpdate with a stream id in userId; params may be
     * null.
     */
    void setSubscribeConfig(@NotNull String userId, @Nullable ImageOverlayParams params);

    void setLayoutListener(@NotNull LinkMicSeiData listener);

    int getSlotIndex(int micIndex);

    void resetSession();

    /**
     * Called by LinkMicRoomApiImpl.release; the release method below is a separate method that
     * class does not call.
     */
    void leaveRoom();

    @StrategyMarker
    void release();
}
