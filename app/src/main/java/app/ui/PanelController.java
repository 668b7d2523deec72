package app.ui;

/** Bottom-sheet panel visibility component fragment. */
public interface PanelController extends ComponentMarker {
    void setEditable(boolean editable);
    void hide();
    void show();
    void showLoading();
    /**
     * Controls whether touching dismisses the panel; dismissPanel dismisses it directly.
     */
    void setDismissOnTouch(boolean dismissOnTouch);
    void dismissPanel();
    void onAnimationEnd();
}
