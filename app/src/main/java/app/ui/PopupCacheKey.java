/*
 * Immutable triple of boolean flags with value-based equality and hashing, so it can serve as a
 * map key. Two keys are equal only when all three flags match, checked in field order.
 */
package app.ui;

/**
 * Represents the cache key for a pop-up element.
 */
public final class PopupCacheKey {
    public final boolean useUserId;
    public final boolean useTabName;
    public final boolean usePopupName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PopupCacheKey)) {
            return false;
        } else {
            PopupCacheKey key = (PopupCacheKey)other;
            if (this.useUserId != key.useUserId) {
                return false;
            } else if (this.useTabName != key.useTabName) {
                return false;
            } else {
                return this.usePopupName == key.usePopupName;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three flag hashes with the usual multiply-by-31 scheme, (a*31+b)*31+c, so
        // the position of each flag affects the result and swapped flags usually hash differently.
        return (ViewUtils5.hashBoolean(this.useUserId) * 31 + ViewUtils5.hashBoolean(this.useTabName)) * 31 + ViewUtils5.hashBoolean(this.usePopupName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.builderToString(sb.append("PopupCacheKeyValues(useUserID=").append(this.useUserId).append(", useTabName=").append(this.useTabName).append(", usePopupName=").append(this.usePopupName).append(')'));
    }

    /**
     * The no-argument form sets all three flags to true.
     */
    public PopupCacheKey() {
        this(true, true, true);
    }

    public PopupCacheKey(boolean useUserId, boolean useTabName, boolean usePopupName) {
        super();
        this.useUserId = useUserId;
        this.useTabName = useTabName;
        this.usePopupName = usePopupName;
    }
}
