/*
 * Debounced click handler that passes the clicked view and the header's subtitle, read when
 * clicked, to the icon holder's contact handler.
 */
package app.ui;

import android.view.View;

public final class IconClickListener3 extends DebouncedClickListener9 {
    public final IconHolder4 holder;
    public final HeaderItem4 header;

    public IconClickListener3(IconHolder4 iconHolder4, HeaderItem4 headerItem) {
        super(300L);
        this.holder= iconHolder4;
        this.header = headerItem;
    }

    @Override
    public final void onClick( View view) {
        if (view == null) return;
        this.holder.onContactClick(view, this.header.subtitle);
    }
}
