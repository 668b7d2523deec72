/*
 * Forwards native memory level changes to CompatMemoryHelper. When its config is enabled, the
 * handling is posted to the main handler; otherwise it runs on the calling thread. Java level
 * changes are ignored.
 */
package app.ui;

import Y.RunnableAdapter89;

import android.os.Handler;

public final class MainThreadLevelListener implements MemoryLevelListener3 {
  @Override
  public final void onJavaLevelChanged(CleanLevel level) {

  }

  @Override
  public final void onNativeLevelChanged(CleanLevel level){
    CompatOnLowMemoryConfig config = CompatMemoryHelper.config;
    if (config != null && config.enabled) {
      ViewUtils5.postRunnable(
          (Handler) CompatMemoryHelper.mainHandler.getValue(),
          new RunnableAdapter89(level, 178));
    } else {
      CompatMemoryHelper.handleLowMemory(level);
    }
  }
}
