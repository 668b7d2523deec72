/*
 * Item model for a row with a checked flag and a change listener. It passes title, icon and
 * subtitle to AbstractItemModel and keeps its own copies, which the overriding getters return, so
 * both sets of fields hold the same values.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckableListItem2 extends AbstractItemModel {
    public final boolean checked;
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    public final Integer iconRes4;
    public final CharSequence subtitle2;
    public final CharSequence title;

    @Override
    public final CharSequence getSubtitle() {
        return this.subtitle2;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final Integer getIconRes() {
        return this.iconRes4;
    }

    public CheckableListItem2(CharSequence title, Integer iconRes, CharSequence subtitle2, boolean isChecked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super(title, iconRes, subtitle2);
        this.title = title;
        this.iconRes4 = iconRes;
        this.subtitle2 = subtitle2;
        // The flag and the listener are stored exactly as given, including a null listener;
        // nothing in this class calls the listener.
        this.checked = isChecked;
        this.checkedListener = onCheckedChangeListener;
    }
}
