/*
 * Immutable selection settings made of a type, a maximum number of selectable items and an
 * ownership flag, with equals, hashCode and toString all built from those three values.
 */
package app.ui;

public final class SelectionConfig implements MarkerInterfaceA {
    public final boolean isOwnerOfCollection;
    public final int maxEnableSelectCount;
    public final int type;

    public SelectionConfig() {
        // Mask 7 sets both the 1 and 2 bits, so this yields type 0, maxEnableSelectCount
        // Integer.MAX_VALUE and ownership false.
        this(0, 0, 7);
    }

    /**
     * When mask has bit value 1, type is replaced by 0; when it has bit value 2, the count becomes
     * Integer.MAX_VALUE; ownership is always false. For example, (5, 3, 2) gives type 5 and count
     * MAX_VALUE.
     */
    public SelectionConfig(int type, int maxEnableSelectCount, int mask) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? Integer.MAX_VALUE : maxEnableSelectCount, false);
    }

    public SelectionConfig(int type, int maxEnableSelectCount, boolean isOwnerOfCollection) {
        this.type = type;
        this.maxEnableSelectCount = maxEnableSelectCount;
        this.isOwnerOfCollection = isOwnerOfCollection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionConfig)) {
            return false;
        }
        SelectionConfig other = (SelectionConfig) obj;
        if (type != other.type) {
            return false;
        }
        if (maxEnableSelectCount != other.maxEnableSelectCount) {
            return false;
        }
        return isOwnerOfCollection == other.isOwnerOfCollection;
    }

    @Override
    public final int hashCode() {
        // Int overflow from MAX_VALUE wraps, which changes only the hash value and not equality;
        // e.g. (1, 2, false) gives (31 + 2) * 31 + hashBoolean(false).
        return (type * 31 + maxEnableSelectCount) * 31 + ViewUtils5.hashBoolean(isOwnerOfCollection);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Config(type=").append(type).append(", maxEnableSelectCount=").append(maxEnableSelectCount).append(", isOwnerOfCollection=").append(isOwnerOfCollection).append(')'));
    }
}
