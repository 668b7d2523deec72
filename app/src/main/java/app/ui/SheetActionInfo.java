/*
 * Value object holding two int icon references, with field-wise equality and hashing so equal
 * pairs compare and hash alike.
 */
package app.ui;

public final class SheetActionInfo {
    public final int icon;
    public final int fillIcon;

    /**
     * With no arguments both fields become -1.
     */
    public SheetActionInfo() {
        this(-1, -1);
    }

    public SheetActionInfo(int icon, int fillIcon) {
        this.icon = icon;
        this.fillIcon = fillIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SheetActionInfo)) {
            return false;
        }
        SheetActionInfo hbinfo = (SheetActionInfo) obj;
        if ((this.icon == hbinfo.icon ? 1 : 0) == 0 || (this.fillIcon == hbinfo.fillIcon ? 1 : 0) == 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with a multiplier of 31; for icon 2 and fillIcon 3 the hash is 2*31+3 = 65.
        return (this.icon * 31) + this.fillIcon;
    }

    @Override
    public final String toString() {
        // Yields text such as SheetActionInfo(icon=2, fillIcon=3), taking a builder from
        // StringBuilderUtils.obtain and returning what release gives back.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("SheetActionInfo(icon=").append(this.icon)
                .append(", fillIcon=").append(this.fillIcon).append(')'));
    }
}
