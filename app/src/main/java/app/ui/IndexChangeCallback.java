/*
 * Callback that is also a ComponentMarker, given the new int index when it changes.
 */
package app.ui;

public interface IndexChangeCallback extends ComponentMarker
{
    void onIndexChanged(int p0);
}
