/*
 * Receives a boolean outcome; AdOpenHelper2 schedules implementations on delayed tasks.
 */
package app.ui;

public interface AdResultCallback {
    void onResult(boolean success);
}
