/*
 * View holder for the empty-list row. On bind it ignores the item and sets text view olb to string
 * resource o16. The null check means a layout without olb binds without error and leaves the row
 * untouched.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyItemViewHolder extends BaseFavoriteViewHolder {
    public final View emptyView;

    public EmptyItemViewHolder(View view) {
        super(view);
        this.emptyView = view;
    }

    @Override // app.ui.BaseFavoriteViewHolder
    public void bindItem(FavoriteGiftItem item) {
        TextView textView = (TextView) this.emptyView.findViewById(R.id.olb);
        if (textView != null) {
            textView.setText(DisplayUtils3.getStringResource(R.string.o16));
        }
    }
}
