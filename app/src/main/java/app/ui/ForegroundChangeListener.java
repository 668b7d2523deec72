/*
 * State listener specialised to StateFlag values from foreground changes.
 */
package app.ui;

public interface ForegroundChangeListener extends StateListener3<StateFlag> {
}
