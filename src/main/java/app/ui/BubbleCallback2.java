/*
 * Callbacks to show or hide a bubble and to report that it disappeared, with the reason.
 */
package app.ui;

public interface BubbleCallback2 {
    void hide();

    void onDisappear(DisappearType disappearType);

    void show();
}
