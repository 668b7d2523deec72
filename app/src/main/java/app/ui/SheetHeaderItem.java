/*
 * Header entry for a sheet, holding a title, a subtitle, a divider flag and two mutable flags. The
 * Checkable3 methods write those flags, and SheetTitleDelegate reads them when binding.
 */
package app.ui;

public final class SheetHeaderItem extends ActionSheetItem implements Checkable3 {
    public final boolean dividerVisible;
    public boolean isChecked;
    public boolean pendingState;
    public final CharSequence subtitle;
    public final CharSequence title;

    public SheetHeaderItem(CharSequence title, CharSequence subtitle, boolean dividerVisible, int i) {
        this.title = title;
        this.subtitle = subtitle;
		// Bit 4 of i forces true and ignores the argument; for example, i = 4 gives true even when
		// false is passed, while i = 0 keeps the argument.
		this.dividerVisible = ((i & 4) == 0) ? dividerVisible : true;
        this.isChecked = false;
        this.pendingState = false;
    }

    @Override
    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The flag lands in pendingState, which SheetTitleDelegate passes to
        // ItemStateBinder.bindState together with isChecked.
        this.pendingState = enabled;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
