/*
 * Immutable value that pairs a hide flag with a sticker type; two instances are equal when both
 * fields match.
 */
package app.ui;

public final class HideTitleLayoutData {

    public final boolean isHide;

    public final StickerType7 type;

    public HideTitleLayoutData(boolean isHide, StickerType7 type) {
        this.isHide = isHide;

        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof HideTitleLayoutData))
            return false;

        HideTitleLayoutData other = (HideTitleLayoutData) o;

        if (isHide != other.isHide)
            return false;

        // StickerType7 is an enum, as the switch over its constants shows, so comparing by
        // identity is the same as comparing by equality.
        return type == other.type;
    }

    @Override
    public int hashCode() {
        int i = ViewUtils5.booleanHashCode(isHide);

        // Uses the usual multiply-by-31 combination, so objects that are equal get the same hash.
        return i * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        // The type is printed under the label currentType, not type.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HideTitleLayoutData(isHide=")
            .append(isHide)
            .append(", ")
            .append("currentType=")
            .append(type)
            .append(')'));
    }
}
