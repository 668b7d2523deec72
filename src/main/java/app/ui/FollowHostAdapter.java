/*
 * Exposes a follow presenter as a FollowTarget so event handlers can reach its subject.
 */
package app.ui;

public final class FollowHostAdapter implements FollowTarget {

    public final FollowPresenter presenter;

    public FollowHostAdapter(FollowPresenter presenter) {
        this.presenter = presenter;
    }
}
