/*
 * List cell that shows an icon, a title, a subtitle and an optional separator, and keeps checked
 * and enabled flags through Checkable3, both false until set. bind copies these values onto the
 * CellView found in the holder's view. The layout id it returns is fixed when the cell is built.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconToggleCell extends BaseLayoutDelegate implements Checkable3 {

    public final int iconRes;

    public final CharSequence title;

    public final CharSequence subtitle;

    public final boolean withSeparator;

    public boolean checked;

    public boolean enabled;

    public final int layoutRes;

    public IconToggleCell(final int iconRes, final CharSequence title, final CharSequence subtitle, final boolean withSeparator) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.withSeparator = withSeparator;
        this.checked = false;
        this.enabled = false;
        this.layoutRes = R.layout.bfv;
    }

    @Override
    public final void bind(BaseSheetItem sheetItem, ItemViewHolder21 itemViewHolder21) {
        // Values come from the item passed in, not from this instance; an item of another type
        // leaves the view untouched.
        if (sheetItem instanceof IconToggleCell) {
            final IconToggleCell cell = (IconToggleCell) sheetItem;
            if (cell != null) {

                final CellView cellView = (CellView) itemViewHolder21.itemView.findViewById(R.id.km4);

                // If the layout has no km4 cell view, nothing is bound.
                if (cellView != null) {

                    final View findView = cellView.findViewById(R.id.w0c);

                    if (findView != null) {
                        // Gives the w0c child a padding value of 10dp, converted to pixels and
                        // rounded to an int.
                        RtlUtils4.setPadding(findView, null, null, null, DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)), false, 23);
                    }

                    final IconDrawableBuilder icon = new IconDrawableBuilder();
                    icon.iconRes = cell.iconRes;
                    cellView.setIcon(icon);
                    cellView.setTitle(cell.title);
                    cellView.setSubtitle(cell.subtitle);
                    cellView.setWithSeparator(cell.withSeparator);
                    // Checked and enabled are applied together, so the view shows both flags as
                    // they stand at bind time.
                    cellView.setState(cell.checked, cell.enabled);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
