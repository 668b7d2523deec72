/*
 * Debounced click handler that passes a click on the opt-in control to the holder's listener,
 * along with the context of the holder's divider view.
 */
package app.ui;

import android.view.View;

public final class OptinClickListener extends DebouncedClickListener {
    public final SmbInfoViewHolder holder;

    public OptinClickListener(SmbInfoViewHolder smbInfoViewHolder) {
        super(300L);
        this.holder = smbInfoViewHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        SmbInfoViewHolder smbInfoViewHolder = this.holder;
        smbInfoViewHolder.listener.onOptinClick(smbInfoViewHolder.dividerView.getContext());
    }
}
