/*
 * Receives notice when cached affinities are first set, then on each later replacement.
 */
package app.ui;

public abstract interface AffinityUpdateListener {
    public abstract void onUpdated();

    public abstract void onInitialized();
}
