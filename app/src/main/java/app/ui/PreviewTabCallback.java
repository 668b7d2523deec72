package app.ui;

/**
 * Tab control for the preview, plus showing and hiding its container.
 */
public interface PreviewTabCallback {

    /** Select one tab. */
    void selectTab(int tabId);

    void pauseTab(int tabId);

    void resumeTab(int tabId);

    /** Remove self from NavigationScene. */
    void remove();

    /** Hide the preview container (animation). */
    void hide();

    /** Show the preview container (animation). */
    void show();
}
