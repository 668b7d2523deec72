/*
 * One-shot attach listener that delays a button-change report until a row's view is attached to a
 * window. updateNudgeBtn installs it, with the statuses it computed, when it finds the item view
 * detached.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NudgeAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final InviteItem3 item;
    public final NudgeHolder holder;
    public final ButtonStatus preStatus;
    public final ButtonStatus currentStatus;

    public NudgeAttachListener(View view, InviteItem3 item, NudgeHolder holder, ButtonStatus preStatus, ButtonStatus currentStatus) {
        this.view = view;
        this.item = item;
        this.holder = holder;
        this.preStatus = preStatus;
        this.currentStatus = currentStatus;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first keeps this to one report per installation, even if the view
        // attaches again later.
        this.view.removeOnAttachStateChangeListener(this);
        BaseViewHolder7<?> viewHolder = (BaseViewHolder7<?>) this.holder;
        int bindingAdapterPosition;
        // The position comes from the RecyclerView holder, or is -1 when the holder is not one;
        // the row's attach state is passed as enableReport.
        if (this.holder instanceof RecyclerView.ViewHolder) {
            bindingAdapterPosition = ((RecyclerView.ViewHolder) this.holder).getBindingAdapterPosition();
        } else {
            bindingAdapterPosition = -1;
        }
        CohostInviteHelper.reportButtonChange(this.item, viewHolder, this.preStatus, this.currentStatus, bindingAdapterPosition, ((RecyclerView.ViewHolder) this.holder).itemView.isAttachedToWindow());
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

    }
}
