/*
 * Callback that CountDownView4 notifies when its countdown starts, ends or is cancelled.
 */
package app.ui;

public interface CountDownCallback3 {
   void onCountDownCancel();

   void onCountDownEnd();

   void onCountDownStart();
}
