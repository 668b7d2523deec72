/*
 * Pairs a fixed ParentOwnerProvider with a mutable ready flag that starts false.
 */
package app.ui;

public final class ReadyStateHolder {
    public final ParentOwnerProvider owner;
    public boolean ready;

    public ReadyStateHolder(ParentOwnerProvider parentOwnerProvider) {
        this.owner = parentOwnerProvider;
    }
}
