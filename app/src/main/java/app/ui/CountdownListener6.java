/*
 * Callback type with an onTick method taking a long and a no-argument onFinish method.
 */
package app.ui;

public interface CountdownListener6 {
  void onFinish();

  void onTick(long l);
}
