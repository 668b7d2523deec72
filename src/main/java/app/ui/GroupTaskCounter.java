/*
 * Contract for counting pending tasks. Reading DEFAULT initialises InteractiveTaskSettingsHolder.
 */
package app.ui;

public interface GroupTaskCounter {
    InteractiveTaskSettingsHolder DEFAULT = InteractiveTaskSettingsHolder.INSTANCE;

    void clearPending();

    int getPendingCount();
}
