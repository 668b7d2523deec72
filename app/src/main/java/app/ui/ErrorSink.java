/*
 * Callback that receives a Throwable and a label string for a state that was reached unexpectedly.
 */
package app.ui;

public interface ErrorSink {
   void ensureNotReachHere(Throwable error, String labelId);
}
