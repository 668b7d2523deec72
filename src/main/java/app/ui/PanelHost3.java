/*
 * Contract that exposes a panel's survey model, root view and scene.
 */
package app.ui;

import android.view.View;

public interface PanelHost3 {
    AceSurveyModel getHost();
    View getRootView();
    Scene2 getScene();
}
