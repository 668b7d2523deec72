/*
 * Binds a row by copying the item's hidden flag into the launched field of the header entry held
 * by a TimePortalHeaderHolder.
 */
package app.ui;

public final class ActionViewHolder5 extends BaseViewHolder15<ViewItem2> {

    public final TimePortalHeaderHolder presenter;

    public ActionViewHolder5(TimePortalHeaderHolder holder) {
        // The row uses the wrapped holder's own itemView, so both holders share one view.
        super(holder.itemView);
        this.presenter = holder;
    }

    @Override
    public void bind(ViewItem2 item, int position) {
        TimePortalHeaderHolder presenter = this.presenter;
        boolean isHidden = item.isHidden;
        TimePortalEntry entry = presenter.headerEntry.getValue();
        entry.launched = isHidden;
    }
}
