/*
 * Callback carrying an effect's edited name and new cover file path.
 */
package app.ui;

public interface EffectUpdateListener {
    void onEffectUpdated(String name, String coverPath);
}
