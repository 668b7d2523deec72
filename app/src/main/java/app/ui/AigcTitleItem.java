/*
 * Value object whose only field, titleType, is fixed at 1 for every instance, so any two instances
 * are equal and share one hash.
 */
package app.ui;

public final class AigcTitleItem {
    /**
     * Initialized inline and final, so no constructor can set another value.
     */
    public final int titleType = 1;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AigcTitleItem)) return false;
        AigcTitleItem other = (AigcTitleItem) object;
        if (titleType != other.titleType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return titleType;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AigcTitleItem(titleType=").append(titleType).append(')'));
    }
}
