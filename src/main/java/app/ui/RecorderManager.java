/*
 * Recorder contract that can start to a file path with callback, settings and facing, handle
 * intents, stop, and report its settings.
 */
package app.ui;

import android.content.Intent;

public interface RecorderManager {
  void start(String filePath, RecorderCallback callback, RecordingEngine config, int facing);
  void handleIntent(Intent intent);
  void stop();
  RecordingEngine getConfig();
}
