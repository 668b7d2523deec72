/*
 * Has one abstract method, so a lambda can implement it; the callback receives a status and a
 * boxed error code that may be null.
 */
package app.ui;

public interface OperationCallback {
  void onResult(OperationStatus status, Integer errorCode);
}
