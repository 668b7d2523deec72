/*
 * A clickable span that, for variant 0 or 1, asks a voucher panel presenter to navigate using the
 * context of the item view held by a queue view holder or a queue entry view holder; other
 * variants ignore clicks.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableSpanWithPresenter extends ClickableSpan {
    // Selects which holder type this span works with
    public final int variant;
    public Object presenter;
    public Object holder;

    public ClickableSpanWithPresenter(Object presenter, Object holder, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((VoucherPanelPresenter) this.presenter).navigate(((QueueViewHolder) this.holder).itemView.getContext());
                return;
            case 1:
                ((VoucherPanelPresenter) this.presenter).navigate(((QueueEntryViewHolder) this.holder).itemView.getContext());
                return;
            default:
                return;
        }
    }
}
