/*
 * Frame provider that forwards each call to the frame cache view model of the wrapped
 * TrackEditPresenter. The view model is looked up again on every call instead of being kept here.
 * Bitmap loads and the cache flag run synchronously, while layout sync runs as a launched
 * coroutine.
 */
package app.ui;

import android.graphics.Bitmap;

public final class FrameProviderImpl implements FrameProvider {

  public final TrackEditPresenter panel;

  public FrameProviderImpl(TrackEditPresenter presenter) {
    this.panel = presenter;
  }

  @Override
  public Bitmap loadFrame(int index, String path) {
    return panel.getFrameCacheViewModel().getFrame(index, path);
  }

  @Override
  public void setFrameCacheEnabled(boolean show) {
    panel.getFrameCacheViewModel().getEditorFlags().setFrameCacheEnabled(show);
  }

  @Override
  public void syncSlotLayout(SlotLayoutSource info) {
    // The same EditorFlags object is both the launch scope and an input to FrameSyncTask.
    EditorFlags dispatcher = panel.getFrameCacheViewModel().getEditorFlags();
    // Runs FrameSyncTask inside the flags object's own coroutine context instead of on the calling
    // thread.
    CoroutineLauncher6.launch(dispatcher, dispatcher.coroutineContext, null, new FrameSyncTask(dispatcher, info, null), 2);
  }
}
