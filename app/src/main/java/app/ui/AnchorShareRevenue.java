/*
 * Holds an integer share value and a long settings version as a view state. Equality, hashing and
 * the string form all use both fields.
 */
package app.ui;

public final class AnchorShareRevenue implements ViewState {

    /**
     * This field is mutable, unlike settingVersion, so it can be changed in place. equals and
     * hashCode read its current value each time they run.
     */
    public int shareRevenue;
    public final long settingVersion;

    public AnchorShareRevenue() {
        this(0, 0L);
    }

    public AnchorShareRevenue(int shareRevenue, long settingVersion) {
        this.shareRevenue = shareRevenue;
        this.settingVersion = settingVersion;
    }

    public final String toString() {
        StringBuilder text = StringBuilderUtils.newBuilder().append("AnchorShareRevenue(shareRevenue=").append(this.shareRevenue).append(", settingVersion=").append(this.settingVersion).append(')');
        return StringBuilderUtils.toText(text);
    }

    public final int hashCode() {
        // Uses the usual 31-based combination. For example, shareRevenue 2 gives 62 plus
        // HashUtils.hashLong of the version.
        return (this.shareRevenue * 31) + HashUtils.hashLong(this.settingVersion);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorShareRevenue)) {
            return false;
        }
        AnchorShareRevenue anchorShareRevenue = (AnchorShareRevenue) obj;
        if (this.shareRevenue != anchorShareRevenue.shareRevenue) {
            return false;
        }
        return this.settingVersion == anchorShareRevenue.settingVersion;
    }
}
