/*
 * Holder for the add-tag title row. The constructor finds the title view once and gives it a
 * leading icon 16dp square. Each bind sets the title text and attaches a TitleClickListener for
 * this holder to the whole row.
 */
package app.ui;

import app.listener.TitleClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookTitleViewHolder2 extends EoyBaseViewHolder<PlaybookEditorAddTagItem> {
    public final TextView titleView;
    public final PlaybookTitleListener listener;

    public PlaybookTitleViewHolder2(View itemView, PlaybookTitleListener listener) {
        super(itemView);
        this.listener = listener;
        this.titleView = (TextView) itemView.findViewById(R.id.znl);
        // If the attribute does not resolve, the drawable is null and its bounds are skipped; the
        // title then has no icon, though the 4dp padding is still set.
        Drawable drawable = ThemeAttributeResolver.resolveDrawable(R.attr.e40, itemView.getContext());
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // before the drawable is attached.
            int dpPx = (int) DisplayUtils3.dpToPx(16.0f);
            drawable.setBounds(0, 0, dpPx, dpPx);
        }
        this.titleView.setCompoundDrawables(drawable, null, null, null);
        this.titleView.setCompoundDrawablePadding((int) DisplayUtils3.dpToPx(4.0f));
    }

    @Override
    public final void bind(int pos, Object item) {
        PlaybookEditorAddTagItem data = (PlaybookEditorAddTagItem) item;
        this.titleView.setText(data.title);
        ViewUtils5.bindClick(new TitleClickListener(this, 302), this.itemView);
    }
}
