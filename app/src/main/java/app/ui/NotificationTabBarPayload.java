/*
 * Immutable pair of change flags, one for the tab name and one for selection, with equality,
 * hashing and string form over both.
 */
package app.ui;

public final class NotificationTabBarPayload {
    public final boolean tabNameChanged;

    public final boolean isSelectedChanged;

    public NotificationTabBarPayload(final boolean tabNameChanged, final boolean isSelectedChanged) {
        this.tabNameChanged = tabNameChanged;
        this.isSelectedChanged = isSelectedChanged;
    }

    /**
     * Null or another type gives false; otherwise both flags must match, with the tab name checked
     * first.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTabBarPayload)) {
            return false;
        }
        NotificationTabBarPayload notificationTabBarPayload = (NotificationTabBarPayload) obj;
        if (this.tabNameChanged != notificationTabBarPayload.tabNameChanged) {
            return false;
        }
        return this.isSelectedChanged == notificationTabBarPayload.isSelectedChanged;
    }

    /**
     * With hashes n for the tab name flag and s for the selection flag the result is n*31 + s, so
     * swapping the flags changes the hash.
     */
    public int hashCode() {
        return HashCodes.ofBoolean(this.isSelectedChanged) + (HashCodes.ofBoolean(this.tabNameChanged) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("NotificationTabBarPayload(tabNameChanged=");
        sb.append(tabNameChanged);
        sb.append(", isSelectedChanged=");
        sb.append(isSelectedChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
