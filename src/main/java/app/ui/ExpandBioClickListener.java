/*
 * Debounced click handler that reveals the full bio: it hides the expand control and shows the
 * header's whole description with no line limit.
 */
package app.ui;

import android.view.View;

public final class ExpandBioClickListener extends DebouncedClickListener {
    public final SmbInfoViewHolder holder;
    public final HeaderItem header;

    public ExpandBioClickListener(SmbInfoViewHolder smbInfoViewHolder, HeaderItem headerItem) {
        super(300L);
        this.holder = smbInfoViewHolder;
        this.header = headerItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        SmbInfoViewHolder smbInfoViewHolder = this.holder;
        HeaderItem headerItem = this.header;
        LiveUtilsKt.setGone(smbInfoViewHolder.expandView);
        // Integer.MAX_VALUE removes any line cap set for the collapsed state, so the description
        // set next shows in full.
        smbInfoViewHolder.bioText.setMaxLines(Integer.MAX_VALUE);
        smbInfoViewHolder.bioText.setText(headerItem.description);
    }
}
