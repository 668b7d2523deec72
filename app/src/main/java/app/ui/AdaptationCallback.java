/*
 * Declares callbacks signalled when an adaptation starts and ends.
 */
package app.ui;

public interface AdaptationCallback {
    void onAdaptStart();

    void onAdaptEnd();
}
