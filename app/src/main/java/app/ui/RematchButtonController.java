/*
 * Two ways to hide a rematch button: outright, or via a visibility flag.
 */
package app.ui;

public interface RematchButtonController {
    void hideRematch();

    void setRematchVisible(boolean visible);
}
