/*
 * Completion action for the round 2 ticker. It disposes the adapter's current subscription,
 * redraws the section through updateState, then asks the listener to reload data.
 */
package app.ui;

public final class EoyRoundRefreshAction implements Task5 {
    public final Round2ProgressAdapter adapter;
    public final CoHostInviteSectionViewHolder sectionHolder;
    public final EoyBannerRound2Item item;

    public EoyRoundRefreshAction(final Round2ProgressAdapter adapter, final CoHostInviteSectionViewHolder sectionHolder, final EoyBannerRound2Item item) {
        super();
        this.adapter = adapter;
        this.sectionHolder = sectionHolder;
        this.item = item;
    }

    @Override
    public final void run() {
        Disposable8 current = this.adapter.disposable;
        if(current != null) {
            current.dispose();
        }

        // This runs after the ticker's last tick, so updateState now normally finds the round over
        // and draws the ended title and time range.
        this.adapter.updateState(this.sectionHolder, this.item);
        this.adapter.listener.refreshData();
    }
}
