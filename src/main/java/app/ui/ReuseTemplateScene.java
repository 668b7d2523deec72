/*
 * Scene API to show, hide, signal reuse failure and update progress.
 */
package app.ui;

public interface ReuseTemplateScene extends SceneApi {
    void hide();

    void onReuseFailed();

    void show();

    void updateProgress(float f);
}
