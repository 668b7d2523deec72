/*
 * Contract for a feed video panel that handles player setup, playback control, cover and surface
 * visibility, and reactions to the host cell's lifecycle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public interface FeedPanelAction {
    /**
     * Wiring: the panel receives a DataCenter through attach or bind, hands one back from
     * getDataCenter, and takes a WidgetManager through bindWidgetManager.
     */
    void attachDataCenter(DataCenter dataCenter);

    /**
     * attachToContainer and detachFromContainer pair up to place the panel into, and take it out
     * of, a host FrameLayout.
     */
    void attachToContainer(FrameLayout frameLayout);

    void bindAweme(Aweme aweme);

    void bindDataCenter(DataCenter dataCenter);

    void bindWidgetManager(WidgetManager widgetManager);

    View createAnoleView(AnoleModel anoleModel);

    void detachFromContainer();

    /**
     * Query methods report progress and state: getBufferedPercent returns an int percentage,
     * getPlayedTime a long, and the is-methods return live flags.
     */
    int getBufferedPercent();

    DataCenter getDataCenter();

    FeedPlaybackController2 getPlayerConfig();

    AdJumpCallback getPlayerManager();

    PlayerStatus getPlayerStatus();

    long getPlayedTime();

    AdContainerCallback getPlayerSession();

    Rect getPlayerRect();

    AdNode getVideoInfo();

    boolean hasAnoleView();

    void hideCover();

    void initPlayer(Context context, Aweme aweme);

    boolean isBuffering();

    /**
     * isCurrentAid and isSameAid each test a given aid string against the panel.
     */
    boolean isCurrentAid(String aid);

    boolean isInPlayState();

    boolean isPlaying();

    boolean isReady();

    boolean isSameAid(String aid);

    /**
     * Lifecycle callbacks cover app background and return, binding, recycling, selection, view
     * attach and detach, scrolling, size changes and playback events.
     */
    void onAppBackground();

    void onBindComplete();

    void onCellRecycled();

    void onCellSelected();

    void onCellUnselected();

    void onDestroyView();

    void onFirstFrame();

    void onPause();

    /**
     * onPlayCompleted and onPlayStop carry the aid that the event refers to.
     */
    void onPlayCompleted(String aid);

    void onPlayEnd();

    void onPlayStop(String aid);

    void onPrepared();

    void onResume();

    void onResumeFromBackground();

    void onScrollStart();

    void onScrollStateChanged(int state);

    void onSizeChanged(int width, int height);

    void onViewAttached();

    void onViewDetached();

    void pausePlayback();

    /**
     * postTask takes a Runnable together with an int delay.
     */
    void postTask(Runnable task, int delay);

    PlayerDetailActions getVideoViewHolder();

    void prepareSurface();

    void recycle();

    void release();

    void resetPlayer();

    void resumeRendering();

    void seekTo(long position);

    /**
     * Setters below configure playback, rendering, cover, listeners and request details; each
     * takes a single value unless its signature shows more.
     */
    void setAutoPlay(boolean enabled);

    void setBufferTime(long time);

    void setCoverColor(int color);

    void setCoverVisible(boolean visible);

    void setEmptyEvent(FeedEmptyEvent feedEmptyEvent);

    void setEnterMethod(String enterMethod);

    void setForceMute(boolean enabled);

    void setGestureListener(FeedParam2 feedParam2);

    void setHardwareRender(boolean enabled);

    void setLandscape(boolean enabled);

    void setLoadingVisible(boolean visible);

    void setLooping(boolean enabled);

    void setMute(boolean enabled);

    void setPlayListener(StringEvent5 stringEvent5);

    void setPlayMode(int mode);

    void setPlayProgress(long progress);

    void setPlayUrl(String url);

    void setPlayable(boolean enabled);

    void setPlayerCallback(PlayerCallback playerCallback);

    void setPlayerState(boolean first, boolean second);

    void setPlayingFlag(boolean enabled);

    void setPreloaded(boolean enabled);

    void setRenderingEnabled(boolean enabled);

    void setRequestId(String requestId);

    void setSpeed(int speed);

    void setStartPosition(long position);

    void setStateListener(BooleanEvent2 booleanEvent2);

    void setSurfaceVisible(boolean visible);

    void setTransparent(boolean enabled);

    void setVideoSizeListener(FeedRequest3 feedRequest3);

    void setVisibleHint(boolean visible);

    void showCover();

    void startPlayback();

    void updateAweme(Aweme aweme);

    void updateExtraJson(JSONObject jsonObject);

    /**
     * updateMargin takes two int values plus the aid they apply to.
     */
    void updateMargin(int first, int second, String aid);

    void updateTextureView();
}
