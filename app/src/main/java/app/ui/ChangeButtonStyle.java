/*
 * Immutable pair of color ints for a change button, compared by value, so two styles with the same
 * colors are equal and hash alike.
 */
package app.ui;

public final class ChangeButtonStyle {
    public final int changeButtonBgColor;
    public final int changeButtonTextColor;

    /**
     * Arguments come text color first, then background, which is the reverse of the field order
     * above.
     */
    public ChangeButtonStyle(int textColor, int bgColor) {
        this.changeButtonTextColor = textColor;
        this.changeButtonBgColor = bgColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeButtonStyle)) {
            return false;
        }
        ChangeButtonStyle changeButtonStyle = (ChangeButtonStyle) obj;
        if (this.changeButtonTextColor != changeButtonStyle.changeButtonTextColor || this.changeButtonBgColor != changeButtonStyle.changeButtonBgColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash example: text 2 and background 5 give 2*31+5 = 67, and styles that are equal always
        // hash the same.
        return (this.changeButtonTextColor * 31) + this.changeButtonBgColor;
    }

    public final String toString() {
        return "ChangeButtonStyle(changeButtonTextColor=" + this.changeButtonTextColor + ", changeButtonBgColor=" + this.changeButtonBgColor + ')';
    }
}
