/*
 * Contract for a hybrid card: it exposes its container and Lynx view, shows an item at once or
 * after a delay, updates template params, and dismisses its content.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import spark.lynx.view.LiteLynxView;

public interface CardLifecycle3 {
    View getContentContainer();

    LiteLynxView getLynxView();

    void showContent(BulletinHybridCardItem bulletinHybridCardItem);

    void showWithDelay(BulletinHybridCardItem bulletinHybridCardItem, long delay);

    void updateTemplateParams(Map<String, Object> map);

    void dismissContent();
}
