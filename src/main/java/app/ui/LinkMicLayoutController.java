/*
 * Contract for the link-mic layout: attaching views, panels and surfaces; reading layouts, mic
 * info and linked users; per-user state updates; SEI and extra data sending; and many display
 * setters. Most methods carry @StrategyMarker. The fifteen unmarked ones are applyLayout,
 * getContainerView, getLayoutHelper, getUserView, release, removeUser, setPlaybackPaused,
 * setSelectedUser, setSize, setSurface, setRenderer, showGuestTips, stopUser, updateUserState and
 * updateVideoState. In this code, callers reach the implementation through the link room's state,
 * which may be null.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

public interface LinkMicLayoutController {
    @StrategyMarker
    void addCustomView(View view2);

    /**
     * Pairs with removeListener below; the same LinkMicSeiData object is passed to both.
     */
    @StrategyMarker
    void addListener(LinkMicSeiData seiAppDataListener);

    @StrategyMarker
    void addUserTag(String str);

    void applyLayout(Layout layout);

    @StrategyMarker
    void applyConfig(Map<String,Object> map, boolean merge);

    @StrategyMarker
    void attachPanel(ViewGroup viewGroup, FrameLayout frameLayout, Pair<Integer, Integer> pair, String str, Rect rect, float scale);

    /**
     * The two unnamed booleans sit next to each other, so swapping them still compiles; callers
     * must keep the declared order.
     */
    @StrategyMarker
    void attachSurface(ViewGroup container, boolean first, boolean second, String userId, Rect rect, float scale);

    @StrategyMarker
    void bindGuest(SeiFrameInfo seiFrameInfo, LinkMicOptions linkMicOptions);

    @StrategyMarker
    void clearUser(String str);

    @StrategyMarker
    void clearAll();

    @StrategyMarker
    void detachAll();

    /**
     * GuestLayoutAdaptationReporter reports this value's toString and writes an empty string when
     * the result is null.
     */
    @StrategyMarker
    AdaptationType getAdaptationType();

    @StrategyMarker
    Map<String, OnLineMicInfo> getAllMicInfos();

    @StrategyMarker
    Layout getCurrentLayout();

    @StrategyMarker
    Layout getDefaultLayout();

    ViewGroup getContainerView();

    @StrategyMarker
    DisplayMode7 getDisplayMode();

    @StrategyMarker
    CohostVideoView getGuestSlot(String str);

    @StrategyMarker
    LayoutInfo3 getLayoutConfig();

    LinkLayoutListener getLayoutHelper();

    @StrategyMarker
    Layout getLayoutByUser(String str);

    @StrategyMarker
    List<LinkUser> getLinkUsers();

    @StrategyMarker
    Map<String, OnLineMicInfo> getOnlineMicInfos();

    @StrategyMarker
    Map<String, String> getStatusMap();

    @StrategyMarker
    int getUserIndex(String userId);

    View getUserView(String userId);

    @StrategyMarker
    boolean isLinkMicActive();

    @StrategyMarker
    boolean isUserOnMic(String userId);

    void release();

    @StrategyMarker
    void refresh();

    @StrategyMarker
    void removeListener(LinkMicSeiData linkMicSeiData);

    void removeUser(String userId);

    @StrategyMarker
    void reportEvent(String str, Map<String, String> map, boolean immediate);

    @StrategyMarker
    void reset();

    @StrategyMarker
    void resetLayout();

    /**
     * Four booleans follow each other here, so a wrong order compiles silently; callers must match
     * this signature exactly.
     */
    @StrategyMarker
    void runWithCallback(String str, Function0 function0, boolean first, boolean second, boolean third, boolean fourth);

    @StrategyMarker
    void sendExtra(String str, Map<String, ? extends JSONObject> map);

    /**
     * SharedInvitationSender calls this with the invite text from LinkMicSettingsStore.
     */
    @StrategyMarker
    void sendInvitation(String message);

    /**
     * LinkMicShareSeiHandler calls this with VoiceChatSeiAppData.class and a new
     * LinkMicSeiHandler, and only for SEI version 16.
     */
    @StrategyMarker
    void sendSeiData(SeiFrameInfo seiFrameInfo, Class cls, LinkMicSeiHandler linkMicSeiHandler);

    @StrategyMarker
    void setActiveUser(String str);

    @StrategyMarker
    void setCurrentUser(String str);

    @StrategyMarker
    void setFocusedUser(String str);

    @StrategyMarker
    void setGuestCount(int count);

    @StrategyMarker
    void setLayoutMode(int mode);

    @StrategyMarker
    void setLinkEnabled(boolean enabled);

    @StrategyMarker
    void setLoading(boolean loading);

    @StrategyMarker
    void setMicMuted(boolean micMuted);

    @StrategyMarker
    void setMuted(boolean muted);

    @StrategyMarker
    void setPageListener(LayoutCallback4 layoutCallback4);

    void setPlaybackPaused(boolean paused);

    @StrategyMarker
    void setPlayer(LinkMicCornerEventView linkMicCornerEventView);

    @StrategyMarker
    void setQuality(int quality);

    /**
     * A float scale and an int mode come together here, and an animate flag follows them.
     */
    @StrategyMarker
    void setScale(float scale, int mode, boolean animate);

    void setSelectedUser(String str);

    void setSize(Pair<Integer,Integer> size);

    @StrategyMarker
    void setStateListener(LayoutCallback4 layoutCallback4);

    @StrategyMarker
    void setSubtitleVisible(boolean visible);

    @StrategyMarker
    void setTimeout(long timeout, boolean enabled);

    void setSurface(SurfaceView surfaceView);

    void setRenderer(SparkView effectRenderer);

    @StrategyMarker
    void setVisibleCount(int count, boolean animate);

    void showGuestTips();

    @StrategyMarker
    void startPlay();

    void stopUser(String userId);

    @StrategyMarker
    void updateBadge(int count, String str);

    @StrategyMarker
    void updateExtras(String str, Map map);

    @StrategyMarker
    void updatePositions(String str, List<PosIdentity> list);

    void updateUserState(String userId, MicStateCallback2 callback);

    void updateVideoState(String str, boolean enabled);

    @StrategyMarker
    void mergeConfig(Map map, Map map2);

    @StrategyMarker
    void onUserAction(AbsSizeFilterStreamPlayer absSizeFilterStreamPlayer, String str);
}
