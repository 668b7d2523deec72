/*
 * Callback bound to its owning CoverLoadingViewHolder; execute only calls getClass on the owner
 * and does nothing else.
 */
package app.ui;

public final class CoverLoadingCallback implements SimpleCallback4 {
    public final CoverLoadingViewHolder owner;

    public CoverLoadingCallback(CoverLoadingViewHolder coverLoadingViewHolder) {
        this.owner = coverLoadingViewHolder;
    }

    @Override
    public final void execute() {
        this.owner.getClass();
    }
}
