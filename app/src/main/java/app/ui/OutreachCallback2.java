/*
 * Callback interface that receives one SceneResult through onResult.
 */
package app.ui;

public interface OutreachCallback2 {
    void onResult(SceneResult result);
}
