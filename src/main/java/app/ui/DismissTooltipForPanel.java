/*
 * On dismiss, clears the tooltip popup held by the editor item holder; the context argument is not
 * used.
 */
package app.ui;

public final class DismissTooltipForPanel implements TooltipDismissCallback2 {

    public final EditorItemViewHolder holder;

    public DismissTooltipForPanel(EditorItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss(ActionContext6 context) {
        holder.setTooltip((Popup2) null);
    }

}
