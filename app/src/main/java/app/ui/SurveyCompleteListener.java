/*
 * Callback with a single no-argument completion notification.
 */
package app.ui;

public interface SurveyCompleteListener {
   void onComplete();
}
