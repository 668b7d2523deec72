/*
 * Implements the live preview widget contract with no behaviour at all. Every void method returns
 * at once, and every getter returns a fixed null, false, zero, empty string or fresh empty JSON
 * object. It can stand in wherever a LivePreviewWidgetApi is needed but no player should run.
 * Callers must handle the null returns themselves.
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

public final class EmptyLivePreviewWidget
  implements LivePreviewWidgetApi
{
  /**
   * Mute, size, full-screen and the setters below store nothing, so a later getter never reflects
   * them.
   */
  public final void setMuted(boolean paramBoolean) {}
  
  public final void updateSize(int paramInt1, int paramInt2, boolean paramBoolean) {}
  
  public final void setFullScreen(boolean paramBoolean) {}
  
  public final void refresh() {}
  
  public final void reset() {}
  
  public final void setRotation(PlayerRotation paramPlayerRotation, boolean paramBoolean) {}
  
  public final void setDisplayOrder(int paramInt) {}
  
  public final void setTag(String paramString, boolean paramBoolean) {}
  
  /**
   * Binding succeeds silently; no room or view is attached afterwards.
   */
  public final void bind()
  {
  }
  
  public final String getCurrentResolution()
  {
    // Null rather than a resolution name, so callers comparing resolutions must check for null
    // first.
    return null;
  }
  
  public final void setLiveType(String paramString) {}
  
  public final void onShow() {}
  
  public final long getPreviewDuration()
  {
    // Zero duration means no preview time is ever reported.
    return 0L;
  }
  
  public final void loadRoom(LiveRoomStruct paramLiveRoomStruct, boolean paramBoolean, PreviewLiveContextData paramPreviewLiveContextData) {}
  
  public final boolean isPreviewing()
  {
    // Always false, so code waiting for preview to start never proceeds through this widget.
    return false;
  }
  
  public final void setQualityList(ArrayList<String> paramArrayList) {}
  
  public final void resetState() {}
  
  public final void setTimerListener(PreviewTimerListener paramPreviewTimerListener) {}
  
  public final void onPause() {}
  
  public final String getSceneName(int paramInt)
  {
    // Returns an empty string whatever scene index is passed.
    return "";
  }
  
  public final void setWatchWidget(LiveWatchPreviewWidget paramLiveWatchPreviewWidget) {}
  
  public final boolean isAttached()
  {
    // Always false even after attach, so attach/detach pairing checks see it as detached.
    return false;
  }
  
  public final void detach() {}
  
  public final void changeSRSupportScene(boolean paramBoolean) {}
  
  public final void setPlaying(boolean paramBoolean) {}
  
  public final void setAudioOnly(boolean paramBoolean) {}
  
  public final void setCallback(PreviewCallback paramPreviewCallback) {}
  
  public final String getPlayerTag()
  {
    return "";
  }
  
  public final LiveCardController getCardController()
  {
    // No card controller exists; callers get null.
    return null;
  }
  
  public final void setPlayParams(LivePlayParams paramLivePlayParams) {}
  
  public final void setEnterFrom(String paramString) {}
  
  public final Bitmap getCurrentFrame()
  {
    // No frame is available, so snapshot code must accept null.
    return null;
  }
  
  public final void pausePreview() {}
  
  public final void onReuse() {}
  
  public final void dynamicOpenTextureRender() {}
  
  public final boolean getIfPreviewUsingPlayer()
  {
    return false;
  }
  
  public final void switchResolution(String paramString, ResolutionSwitchCallback paramResolutionSwitchCallback) {}
  
  public final PlayerThreadBlockStatus getPlayerThreadBlockStatus()
  {
    // Null status means no thread-block data can be read.
    return null;
  }
  
  public final void setPaused(boolean paramBoolean) {}
  
  public final View getVideoView()
  {
    // No video view is created, so layout code that adds this view must skip null.
    return null;
  }
  
  public final boolean isReleased()
  {
    // Reports not released even after release, so callers relying on this flag may call it again.
    return false;
  }
  
  public final LinkState getLinkState()
  {
    // Null link state; callers must not dereference it.
    return null;
  }
  
  public final void setVisible(boolean paramBoolean) {}
  
  public final void onAppBackground(boolean paramBoolean) {}
  
  public final void setTimingRecorder(PlayerTimingRecorder paramPlayerTimingRecorder) {}
  
  public final void startTimer() {}
  
  public final void stopTimer() {}
  
  public final void onHide() {}
  
  public final void onResume() {}
  
  public final void stopUseTextureRender() {}
  
  /**
   * Ignores all eight arguments, including the container, so nothing is added to it.
   */
  public final void bindRoom(boolean paramBoolean1, LiveRoomStruct paramLiveRoomStruct, FrameLayout paramFrameLayout, boolean paramBoolean2, String paramString1, String paramString2, boolean paramBoolean3, String paramString3) {}
  
  public final PreviewPlayerInfo getPlayerInfo(boolean paramBoolean)
  {
    // Null for either value of the flag.
    return null;
  }
  
  public final PreviewViewWrapper getPreviewViewWrapper()
  {
    // No wrapper exists, so PreviewViewWrapper features like scaling are unavailable.
    return null;
  }
  
  public final JSONObject getExtraParams()
  {
    // A new object on each call, so callers may put keys into it without affecting later calls.
    return new JSONObject();
  }
  
  public final void setImListener(ImListenerRegistrar paramImListenerRegistrar) {}
  
  public final void attach(Context paramContext, String paramString, FrameLayout paramFrameLayout) {}

  @Override
  public final void onDestroy() {

  }

  public final void clear() {}
  
  public final void setRoom(LiveRoomStruct paramLiveRoomStruct) {}
  
  public final String getRoomId()
  {
    // An empty room id, not null, so string comparisons work but never match a real room.
    return "";
  }
  
  public final void release() {}
  
}
