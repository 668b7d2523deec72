/*
 * Receives the new count along with its key, extra value and scene.
 */
package app.ui;

public interface PromotionCountListener {
    void onCountChanged(int count, String key, Integer extra, String scene);
}
