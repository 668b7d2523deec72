/*
 * Marks a publish task's edit model for background publishing whenever the app goes to the
 * background, for tasks with publishType 0. Unlike BackgroundPublishListener, it keeps no handled
 * flag, so every background event repeats the switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class BackgroundSwitchCallback extends AppLifecycleAdapter {
  public final BackgroundPublishListener listener;
  public final PublishTask task;

  public BackgroundSwitchCallback(PublishTask task, BackgroundPublishListener listener) {
    this.task = task;
    this.listener = listener;
  }

  @Override
  public final void onAppBackground() {
    if (task.state.data.publishType != 0) {
      return;
    }
    // Reads the model through listener.task; BackgroundPublishListener passes itself and the same
    // task, so both references point to one task.
    BaseShortVideoContext editModel = listener.task.state.data.editModel;
    if (editModel instanceof VideoPublishEditModel) {
      VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
      videoPublishEditModel.setOpenForegroundPublish(false);
      videoPublishEditModel.setBackgroundPublish(true);
    }
  }
}
