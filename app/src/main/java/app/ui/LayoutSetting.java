package app.ui;

/**
 * Holds two immutable int settings that default to zero. Equality needs both to match, and the
 * hash mixes the raw values directly.
 */
public final class LayoutSetting {

    public final int layoutType;

    public final int fixMicNumAction;

    public LayoutSetting() {
        this(0, 0);
    }

    public LayoutSetting(int layoutType, int fixMicNumAction) {
        this.layoutType = layoutType;
        this.fixMicNumAction = fixMicNumAction;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if (o instanceof LayoutSetting) {
            LayoutSetting cn = (LayoutSetting) o;
            if (this.layoutType != cn.layoutType) {
                return false;
            }
            return this.fixMicNumAction == cn.fixMicNumAction;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the ints themselves as their hashes. For example, (1, 2) gives 31 + 2 = 33, and (0,
        // 33) also gives 33. Such collisions are resolved by equals, and large values wrap on int
        // overflow.
        return (this.layoutType * 31) + this.fixMicNumAction;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("LayoutSetting(layoutType=").append(this.layoutType).append(", fixMicNumAction=").append(this.fixMicNumAction).append(')'));
    }

}
