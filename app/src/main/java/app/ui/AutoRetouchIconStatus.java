/*
 * Immutable value holding three flags for an auto-retouch icon, with value equality, a hash and a
 * readable string. copy builds a changed instance, taking each field either from an existing
 * instance or from an argument according to a bit mask.
 */
package app.ui;

public final class AutoRetouchIconStatus {
    public final boolean isShow;
    public final boolean isOn;
    public final boolean isSelect;

    public AutoRetouchIconStatus() {
        this(false, false, false);
    }

    public AutoRetouchIconStatus(boolean isShow, boolean isOn, boolean isSelect) {
        this.isShow = isShow;
        this.isOn = isOn;
        this.isSelect = isSelect;
    }

    /**
     * Bit 1 keeps isShow, bit 2 keeps isOn and bit 4 keeps isSelect from status; a clear bit uses
     * the matching argument instead. For example, mask 6 keeps isOn and isSelect from status and
     * takes isShow from the argument.
     */
    public static AutoRetouchIconStatus copy(AutoRetouchIconStatus status, boolean isShow, boolean isOn, boolean isSelect, int mask) {
        if ((mask & 1) != 0) {
            isShow = status.isShow;
        }
        if ((mask & 2) != 0) {
            isOn = status.isOn;
        }
        if ((mask & 4) != 0) {
            isSelect = status.isSelect;
        }
        // Dereferences status, so a null status throws even when mask is 0.
        status.getClass();
        return new AutoRetouchIconStatus(isShow, isOn, isSelect);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoRetouchIconStatus)) {
            return false;
        }
        AutoRetouchIconStatus status = (AutoRetouchIconStatus) other;
        if (this.isShow != status.isShow) {
            return false;
        }
        if (this.isOn != status.isOn) {
            return false;
        }
        return this.isSelect == status.isSelect;
    }

    @Override
    public final int hashCode() {
        return (((ViewUtils5.hashBoolean(this.isShow) * 31) + ViewUtils5.hashBoolean(this.isOn)) * 31) + ViewUtils5.hashBoolean(this.isSelect);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AutoRetouchIconStatus(isShow=");
        sb.append(this.isShow);
        sb.append(", isOn=");
        sb.append(this.isOn);
        sb.append(", isSelect=");
        return StringBuilderUtils.build(sb.append(this.isSelect).append(')'));
    }
}
