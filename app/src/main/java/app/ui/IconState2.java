/*
 * Immutable record of three display flags for an icon: whether it is on the first screen, in dark
 * mode and selected. TabIconEventLogger reads these flags when reporting a show result, and
 * equality and hashing cover all three.
 */
package app.ui;

public final class IconState2 {

    public final boolean isFirstScreen;
    public final boolean isDark;
    public final boolean isSelected;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconState2)) {
            return false;
        }
        IconState2 iconState2 = (IconState2) obj;
        if (this.isFirstScreen != iconState2.isFirstScreen || this.isDark != iconState2.isDark || this.isSelected != iconState2.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the order isFirstScreen, isDark, isSelected with multiplier 31, over
        // the same fields compared in equals, so equal states give equal hashes.
        return ViewUtils5.hashBoolean(this.isSelected) + ((ViewUtils5.hashBoolean(this.isDark) + (ViewUtils5.hashBoolean(this.isFirstScreen) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("IconState(isFirstScreen=").append(this.isFirstScreen).append(", isDark=").append(this.isDark).append(", isSelected=").append(this.isSelected).append(')'));
    }

    public IconState2(boolean isFirstScreen, boolean isDark, boolean isSelected) {
        this.isFirstScreen = isFirstScreen;
        this.isDark = isDark;
        this.isSelected = isSelected;
    }
}
