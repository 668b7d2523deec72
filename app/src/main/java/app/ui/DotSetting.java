/*
 * Mutable pair of dot display switches, both starting false, compared and hashed by their current
 * values.
 */
package app.ui;

public final class DotSetting {
    public boolean onlyShowDot = false;
    public boolean shouldTurnToDot = false;

    public DotSetting(int flags) {
    }

    public DotSetting() {
        this(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DotSetting)) return false;
        DotSetting other = (DotSetting) object;
        if (onlyShowDot != other.onlyShowDot) return false;
        if (shouldTurnToDot != other.shouldTurnToDot) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash follows the current field values, so changing a field while the object is a HashMap
        // key or HashSet member leaves it filed under its old hash and lookups can miss it.
        int result = ViewUtils5.hashBoolean(onlyShowDot);
        result = 31 * result + ViewUtils5.hashBoolean(shouldTurnToDot);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Setting(onlyShowDot=").append(onlyShowDot).append(", shouldTurnToDot=").append(shouldTurnToDot).append(')'));
    }
}
