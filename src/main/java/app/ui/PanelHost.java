package app.ui;

/**
 * Host component contract exposing scene root, interaction toggle and back handling.
 */
public interface  PanelHost extends ComponentMarker{

    EditEffectPanelConfig getSceneRoot();

    void setInteractive(boolean enabled);

    boolean onBackPressed();
}
