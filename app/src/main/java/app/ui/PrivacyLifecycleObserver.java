/*
 * Callback contract for create, start, pause, stop and destroy events, each one carrying a
 * LabeledItem.
 */
package app.ui;

public interface PrivacyLifecycleObserver {
    void onCreate(LabeledItem item);

    void onStart(LabeledItem item);

    void onDestroy(LabeledItem item);

    void onPause(LabeledItem item);

    void onStop(LabeledItem item);
}
