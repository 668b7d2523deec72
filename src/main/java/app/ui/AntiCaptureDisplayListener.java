/*
 * Reacts to display changes during a live preview. Adding a display shows a toast, clears the
 * preview view model's playing flag, starts its play helper's timer and sends an audience
 * anti-capture event. Removing a display asks the widget to play live again under the OTHERS
 * scene. Display changes are ignored. Each callback reads the widget's state at the moment it
 * fires, so the widget must be passed in before registration.
 */
package app.ui;

import android.hardware.display.DisplayManager;

import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class AntiCaptureDisplayListener
  implements DisplayManager.DisplayListener
{
  public final LivePreviewPlayerWidget widget;
  
  public AntiCaptureDisplayListener(LivePreviewPlayerWidget livepreviewplayerwidget)
  {
    this.widget = livepreviewplayerwidget;
  }
  
  @Override
  public final void onDisplayAdded(int paramInt)
  {
    widget.getClass();
    ToastUtils.show(R.string.x11);
    LivePreviewPlayerVM localLivePreviewPlayerVM = widget.getPreviewPlayerVm();
    // The view model can be absent; the toast and the event are still sent in that case, only the
    // player state is left alone.
    if (localLivePreviewPlayerVM != null)
    {
      localLivePreviewPlayerVM.livePlayHelper.startTimer();
      localLivePreviewPlayerVM.isPlaying = false;
    }
    // The event carries the widget's data channel logs, so the channel has to be set on the widget
    // before a display is added.
    EventBuilder2 localLiveEventBuilder = LiveEventFactory.createEvent("livesdk_audience_anti_capture_recording_toast");
    localLiveEventBuilder.setDataChannelLogs(widget.dataChannel);
    localLiveEventBuilder.putValue("recording_toast", "toast_type");
    localLiveEventBuilder.putValue("preview", "event_page");
    localLiveEventBuilder.send();
  }
  
  @Override
  public final void onDisplayChanged(int paramInt) {}
  
  @Override
  public final void onDisplayRemoved(int paramInt)
  {
    Logger26.info("ttlive_preview_LivePreviewPlayerWidget", "preview anti capture -> onDisplayRemoved");
    widget.getClass();
    // Playback resumes on every removal, with no check of whether an added display caused the
    // earlier pause.
    widget.playLiveForScene(PlayScene.OTHERS);
  }
}
