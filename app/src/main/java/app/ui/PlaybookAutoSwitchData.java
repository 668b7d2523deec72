/*
 * Immutable wrapper around one int setting, equal to another wrapper exactly when the two settings
 * match.
 */
package app.ui;

public final class PlaybookAutoSwitchData {
    public final int setting;

    public PlaybookAutoSwitchData(final int i) {
        this.setting = i;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybookAutoSwitchData)) {
            return false;
        }
        PlaybookAutoSwitchData autoSwitchData = (PlaybookAutoSwitchData) obj;
        return this.setting == autoSwitchData.setting;
    }

    /**
     * Integer.hashCode returns the value itself, so the hash equals setting; e.g. a setting of 2
     * hashes to 2.
     */
    public int hashCode() {
        return Integer.hashCode(this.setting);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("PlaybookAutoSwitchData(setting=");
        sb.append(setting);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
