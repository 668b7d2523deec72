/*
 * Outcome callback: the failure and error paths carry a message string, the other two carry
 * nothing.
 */
package app.ui;

public interface ResultCallback94 {
  public void onFailure(String message);

  public void onCancel();

  public void onError(String message);

  public void onSuccess();
}
