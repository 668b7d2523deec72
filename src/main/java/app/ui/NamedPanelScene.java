/*
 * Bottom panel scene that carries a name given at construction and mirrors its lifetime in the
 * shared panel state: onCreate marks the panel showing and posts a bounce event, and onDestroy
 * marks it hidden and posts another. exit dismisses the nearest enclosing sheet scene unless
 * PanelUtils reports the panel as changed. The scene returns itself as its component and API
 * object.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

public final class NamedPanelScene extends BottomPanelComponent implements EditorPanel2 {
    public final String panelName;
    public static final int PANEL_FLAGS = 8;

    public NamedPanelScene(
            DiContainer container,
            NavigationScene panelScene,
            Scene parentScene,
            String panelName
    ) {
        // The parent receives an empty name; getPanelName is overridden to return panelName
        // instead.
        super(container, panelScene, parentScene, "");
        this.panelName = panelName;
    }

    @Override
    public void applyResult(Object result) {
    }

    public EditorPanel2 asNavigablePanel() {
        return this;
    }

    @Override
    public void refreshPanel() {
        // Each getPanelApi call is null-checked on its own, so a missing state object makes this a
        // no-op.
        BottomPanelState api = getPanelApi();
        if (api != null) {
            api.setShowing(true);
        }

        BottomPanelState api2 = getPanelApi();
        if (api2 != null) {
            // The third BounceEvent argument is true here and false in showError; the other
            // arguments match.
            api2.setBounceEvent(new BounceEvent(0.0f, getPanelName(), true, false));
        }
    }

    @Override
    public void exit(boolean immediate ) {
        // isNullOrInactive returns hasChanges for a non-null panel, so a panel with changes is not
        // dismissed here.
        if (PanelUtils.isNullOrInactive(this)) {
            return;
        }

        Scene panelScene = this.panelScene;
        if (panelScene != null) {
            SceneSheetHelper.dismissParentSheet(panelScene);
        }
    }

    @Override
    public ExitablePanel2 asComponent() {
        return asNavigablePanel();
    }

    @Override
    public void showError() {
        BottomPanelState api = getPanelApi();
        if (api != null) {
            api.setShowing(false);
        }

        BottomPanelState api2 = getPanelApi();
        if (api2 != null) {
            api2.setBounceEvent(new BounceEvent(0.0f, getPanelName(), false, false));
        }
    }

    @Override
    public ComponentMarker getApiComponent() {
        asNavigablePanel();
        return this;
    }

    @Override
    public String getPanelName() {
        return this.panelName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshPanel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showError();
    }
}
