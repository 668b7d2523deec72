/*
 * Immutable value holding a target brick index, a tab name code and whether the tab came from a
 * click. Equality, hashing and text form all use these three fields, so two instances built from
 * the same values are interchangeable as map keys.
 */
package app.ui;

public final class TabInfo3 {
    public final boolean fromClick;
    public final int tabName;
    public final int toBrick;

    public TabInfo3() {
        // Mask 7 sets bits 1 and 2, so both ints become 0; the result is (0, 0, false).
        this(0, 0, 7);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TabInfo(toBrick=").append(this.toBrick).append(", tabName=").append(this.tabName).append(", fromClick=").append(this.fromClick).append(')'));
    }

    @Override
    public final int hashCode() {
        // Example: toBrick 2 and tabName 3 give (62 + 3) * 31 = 2015, plus the boolean's hash.
        return ((this.toBrick * 31) + this.tabName) * 31 + HashUtils.hashBoolean(this.fromClick);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabInfo3)) {
            return false;
        }
        TabInfo3 tabInfo3 = (TabInfo3) obj;
        return this.toBrick == tabInfo3.toBrick && this.tabName == tabInfo3.tabName && this.fromClick == tabInfo3.fromClick;
    }

    // Bits set in defaultMask replace the matching argument with 0.
    public TabInfo3(int toBrick, int tabName, int defaultMask) {
        // Example: (5, 9, 2) clears only tabName, giving toBrick 5, tabName 0, fromClick false.
        this((defaultMask & 1) != 0 ? 0 : toBrick, (defaultMask & 2) != 0 ? 0 : tabName, false);
    }

    public TabInfo3(int toBrick, int tabName, boolean fromClick) {
        this.toBrick = toBrick;
        this.tabName = tabName;
        this.fromClick = fromClick;
    }
}
