/*
 * Contract for a live preview player service, extending LiveService. It covers touch forwarding,
 * room and preview-status fetches, resolution queries, mute and crop control, and an internal
 * window that can be shown, hidden and reset. Fetch methods return Observable4 streams instead of
 * blocking.
 */
package app.ui;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import webcast.api.room.LivePodcastResponse;

public abstract interface LivePreviewPlayer
  extends LiveService
{
  public abstract void dispatchTouch(MotionEvent paramMotionEvent, String paramString);
  
  public abstract void resetPlayer();
  
  public abstract void prepareView();
  
  @Override
  public abstract boolean isAvailable();
  
  /**
   * Takes a numeric id and a string; the result arrives through the returned observable.
   */
  public abstract Observable4 <NewLiveRoomStruct> fetchRoomStruct(long l, String str);
  
  public abstract int getRoomStatus();

  public abstract void setQualityList(ArrayList<String> list);
  
  /**
   * Takes a boxed Boolean, so implementations may receive null.
   */
  public abstract void setMuted(Boolean bool);

  public abstract void setActive(boolean z);
  
  public abstract SurveyDialogWrapper getSurveyDialog();

  public abstract long getStartTime();

  /**
   * The flag is passed straight through to select which response data is returned.
   */
  public abstract LivePodcastResponse.ResponseData getPodcastData(boolean isCancel);
  
  public abstract boolean isSupportedResolution(String str);

  /**
   * Declared with a raw Observable4, so callers must cast the emitted value.
   */
  public abstract Observable4 fetchPreviewStatus(long l, String str);

  public abstract void setTagsCallback(LiveTagsCallback liveTagsCallback);
  
  public abstract boolean isBuffering();

  public abstract String getRoomIdString();

  /**
   * Returns a boolean success flag along with sending the group id and two JSON objects.
   */
  public abstract boolean sendEffect(String groupId, JSONObject extra, JSONObject sticker);
  
  public abstract String[] getResolutionNames();

  public abstract boolean isScreenOn();
  
  public abstract boolean isResolutionAvailable(String str);

  public abstract boolean isPreviewReady();

  public abstract boolean isInternalWindowShowing();

  public abstract int getInternalWindowState();
  
  public abstract int getScreenOrientation();

  public abstract void hideInternalWindow();
  
  public abstract boolean isInternalWindowUserManualMute();
  
  public abstract void resetInternalWindow();

  public abstract void resetUserManualMuteClickState();

  /**
   * The boxed height flag and the map may be null; the window is tied to the given activity and
   * dialog fragment.
   */
  public abstract void showInternalWindow(
      Activity activity,
      DialogFragment dialogFragment,
      Boolean shouldHeightExtend,
      Map<String, String> extraParams);
  
  /**
   * Boxed like setMuted, so a null status is possible.
   */
  public abstract void setAudioMute(Boolean status);

  /**
   * Takes four floats in left, top, right, bottom order.
   */
  public abstract void setCropRect(float l, float t, float r, float b);
}
