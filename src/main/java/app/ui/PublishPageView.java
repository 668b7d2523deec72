/*
 * Publish page view contract covering loading, error, empty and content display, page load and
 * close, publishing and scene access.
 */
package app.ui;

import com.bytedance.scene.Scene;

public interface PublishPageView extends VisibilityControl2 {
    void hideLoading();

    void showError(String message);

    void showEmpty();

    void showContent();

    void onPageLoad();

    void id();

    SceneHost6 getPageState();

    void onPageClose();

    Scene getScene();

    void publish();
}
