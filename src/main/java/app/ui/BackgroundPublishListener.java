/*
 * Switches a publish task's edit model to background publishing the first time progress is
 * reported while the app is in the background. The constructor registers a
 * BackgroundSwitchCallback for the same task with TrackerHolder, and onFinish unregisters it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class BackgroundPublishListener extends PublishListener {
  public boolean handled;
  public final BackgroundSwitchCallback switchCallback;
  public final PublishTask task;

  public BackgroundPublishListener(PublishTask task) {
    this.task = task;
    this.switchCallback = new BackgroundSwitchCallback(task, this);
    TrackerHolder.INSTANCE.addListener(switchCallback);
  }

  @Override
  public final void onProgress(int progress, Object obj) {
    // Only publishType 0 is handled; other types keep their current publish mode.
    if (task.state.data.publishType != 0) {
      return;
    }
    if (handled) {
      return;
    }
    // Switch to background publishing once, the first time progress arrives while the app is in background.
    if (TrackerHolder.INSTANCE.isInBackground()) {
      BaseShortVideoContext editModel = task.state.data.editModel;
      // handled becomes true even when the model is not a VideoPublishEditModel, so later progress
      // updates are ignored either way.
      if (editModel instanceof VideoPublishEditModel) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
        videoPublishEditModel.setOpenForegroundPublish(false);
        videoPublishEditModel.setBackgroundPublish(true);
      }
      handled = true;
    }
  }

  @Override
  public final void onFinish(PublishResult4 result, Object obj, PublishModel publishModel) {
    // Pairs with the registration in the constructor; until finish arrives, the callback keeps
    // receiving background events.
    TrackerHolder.INSTANCE.removeListener(switchCallback);
  }
}
