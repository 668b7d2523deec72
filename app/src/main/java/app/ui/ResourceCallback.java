/*
 * Receives the outcome of a fetch: either the loaded bytes or a failure message.
 */
package app.ui;

public interface ResourceCallback {
  void onSuccess(byte[] bytes);

  void onFailed(String message);
}
