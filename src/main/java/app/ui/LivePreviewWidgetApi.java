/*
 * Contract for a live preview widget that owns a player view for a live room. The methods group
 * into lifecycle (attach, show, hide, pause, resume, release, destroy), room binding and loading,
 * playback settings (mute, rotation, resolution, audio-only), timers and view access.
 * EmptyLivePreviewWidget implements every method as a no-op, so callers must allow null and
 * default returns.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract interface LivePreviewWidgetApi
{
  /**
   * May return null, as the no-op implementation shows.
   */
  public abstract LinkState getLinkState();
  
  public abstract JSONObject getExtraParams();
  
  public abstract void setTimingRecorder(PlayerTimingRecorder paramPlayerTimingRecorder);
  
  /**
   * The no-op implementation returns an empty string rather than null.
   */
  public abstract String getRoomId();
  
  public abstract void setDisplayOrder(int paramInt);
  
  public abstract LiveCardController getCardController();
  
  public abstract void setEnterFrom(String paramString);
  
  public abstract String getSceneName(int paramInt);
  
  public abstract void updateSize(int paramInt1, int paramInt2, boolean paramBoolean);
  
  public abstract void setCallback(PreviewCallback paramPreviewCallback);
  
  public abstract void pausePreview();
  
  public abstract void setMuted(boolean paramBoolean);
  
  public abstract void setFullScreen(boolean paramBoolean);
  
  public abstract void setQualityList(ArrayList<String> paramArrayList);
  
  public abstract void setRotation(PlayerRotation paramPlayerRotation, boolean paramBoolean);
  
  public abstract boolean isPreviewing();
  
  public abstract void setVisible(boolean paramBoolean);
  
  /**
   * Eight parameters: three booleans, the room, a container layout and three strings, in that
   * order; argument order must be kept by implementers and callers alike.
   */
  public abstract void bindRoom(boolean paramBoolean1, LiveRoomStruct paramLiveRoomStruct, FrameLayout paramFrameLayout, boolean paramBoolean2, String paramString1, String paramString2, boolean paramBoolean3, String paramString3);
  
  public abstract void setLiveType(String paramString);
  
  public abstract void clear();
  
  public abstract void setPlayParams(LivePlayParams paramLivePlayParams);
  
  public abstract void setAudioOnly(boolean paramBoolean);
  
  public abstract void setPaused(boolean paramBoolean);
  
  public abstract void setRoom(LiveRoomStruct paramLiveRoomStruct);
  
  public abstract void setTag(String paramString, boolean paramBoolean);
  
  public abstract void resetState();
  
  public abstract long getPreviewDuration();
  
  public abstract boolean isReleased();
  
  /**
   * Takes a context, a string and the container layout the widget attaches into; isAttached and
   * detach pair with it.
   */
  public abstract void attach(Context paramContext, String paramString, FrameLayout paramFrameLayout);
  
  public abstract boolean isAttached();
  
  public abstract void detach();
  
  public abstract void setWatchWidget(LiveWatchPreviewWidget paramLiveWatchPreviewWidget);
  
  public abstract void setTimerListener(PreviewTimerListener paramPreviewTimerListener);
  
  /**
   * startTimer and stopTimer pair with the listener set through setTimerListener.
   */
  public abstract void startTimer();
  
  public abstract void stopTimer();
  
  public abstract void onShow();
  
  public abstract void onHide();
  
  /**
   * Loads a room with a boolean and the preview context data.
   */
  public abstract void loadRoom(LiveRoomStruct paramLiveRoomStruct, boolean paramBoolean, PreviewLiveContextData paramPreviewLiveContextData);
  
  public abstract void setPlaying(boolean paramBoolean);
  
  public abstract void reset();
  
  public abstract void refresh();
  
  /**
   * May be null; callers use it for view-level operations such as scaling.
   */
  public abstract PreviewViewWrapper getPreviewViewWrapper();
  
  public abstract void bind();
  
  public abstract void changeSRSupportScene(boolean paramBoolean);
  
  public abstract void dynamicOpenTextureRender();
  
  public abstract void onReuse();
  
  /**
   * May be null when no frame is available.
   */
  public abstract Bitmap getCurrentFrame();
  
  public abstract String getCurrentResolution();
  
  public abstract boolean getIfPreviewUsingPlayer();
  
  public abstract String getPlayerTag();
  
  public abstract PlayerThreadBlockStatus getPlayerThreadBlockStatus();
  
  /**
   * May be null, as the no-op implementation returns.
   */
  public abstract View getVideoView();
  
  public abstract void onAppBackground(boolean paramBoolean);
  
  public abstract void onPause();
  
  public abstract void onResume();

  /**
   * release, isReleased and onDestroy together define teardown; implementations decide whether
   * release may be repeated.
   */
  public abstract void release();

  public abstract void stopUseTextureRender();
  
  /**
   * The resolution name and a callback; the result comes through the callback.
   */
  public abstract void switchResolution(String paramString, ResolutionSwitchCallback paramResolutionSwitchCallback);
  
  public abstract PreviewPlayerInfo getPlayerInfo(boolean paramBoolean);

  public abstract void setImListener(ImListenerRegistrar listener);

  /**
   * Final lifecycle call after release.
   */
  public abstract void onDestroy();
}
