/*
 * Contract for something that can be shown, hidden and redrawn on request.
 */
package app.ui;

public interface Overlay {

    void show();

    void hide();

    void invalidate();
}
