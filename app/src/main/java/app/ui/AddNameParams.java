/*
 * Holds three immutable flags that set up an AddNameView when it is built, with value equality so
 * two instances with the same flags compare and hash equal.
 */
package app.ui;

public final class AddNameParams {
    public final boolean isLeftAlignEnabled;
    public final boolean isRightPlusEnabled;
    public final boolean isHotspotStartEnabled;

    /**
     * The default turns only the hotspot-start flag on, and leaves left-align and right-plus off.
     */
    public AddNameParams() {
        this(false, false, true);
    }

    public AddNameParams(boolean isLeftAlignEnabled, boolean isRightPlusEnabled, boolean isHotspotStartEnabled) {
        this.isLeftAlignEnabled = isLeftAlignEnabled;
        this.isRightPlusEnabled = isRightPlusEnabled;
        this.isHotspotStartEnabled = isHotspotStartEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNameParams)) {
            return false;
        }
        AddNameParams other = (AddNameParams) obj;
        if (isLeftAlignEnabled != other.isLeftAlignEnabled) {
            return false;
        }
        if (isRightPlusEnabled != other.isRightPlusEnabled) {
            return false;
        }
        return isHotspotStartEnabled == other.isHotspotStartEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines the three flags with the usual multiply-by-31 scheme, in the same field order
        // that equals compares, so equal instances always hash equal.
        return (((ViewUtils5.hashBoolean(isLeftAlignEnabled) * 31) + ViewUtils5.hashBoolean(isRightPlusEnabled))
            * 31) + ViewUtils5.hashBoolean(isHotspotStartEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Params(");
        builder.append("isLeftAlignEnabled=");
        builder.append(isLeftAlignEnabled);
        builder.append(", ");
        builder.append("isRightPlusEnabled=");
        builder.append(isRightPlusEnabled);
        builder.append(", ");
        builder.append("isHotspotStartEnabled=");
        builder.append(isHotspotStartEnabled);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

}
