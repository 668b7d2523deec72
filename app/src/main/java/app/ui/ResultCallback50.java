/*
 * Receives a built PerfResult; MarkEndTask calls it after snapshotting samples.
 */
package app.ui;

public interface ResultCallback50<T> {
  void onResult(PerfResult result);
}
