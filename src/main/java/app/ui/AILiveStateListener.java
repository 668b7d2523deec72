/*
 * Declares lifecycle callbacks; only onProgress carries data, an AiLiveResponse.
 */
package app.ui;

public interface AILiveStateListener {
  void onStart();
  void onSuccess();
  void onCancel();
  void onProgress(AiLiveResponse response);
  void onStop();
  void onPrepared();
}
