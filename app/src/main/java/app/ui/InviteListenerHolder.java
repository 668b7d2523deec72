/*
 * Abstract base that keeps one player-list listener, fixed at construction.
 */
package app.ui;

public abstract class InviteListenerHolder {
    public final OnLinkPlayerListChangedListener listener;

    public InviteListenerHolder(OnLinkPlayerListChangedListener listener) {
        this.listener = listener;
    }
}
