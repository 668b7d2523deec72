/*
 * Contract for views that set or reset a badge icon for a given state.
 */
package app.ui;

public interface IAvatarBadgeView {
    void setIcon(int state, Integer resId);
    void resetIcon(int state);
}
