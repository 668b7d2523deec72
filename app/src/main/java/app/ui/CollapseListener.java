/*
 * Callbacks fired on host events and at the start and end of a collapse animation.
 */
package app.ui;

public interface CollapseListener {
    void onAttach();

    void onCollapseEnd();

    void onCollapseStart();
}
