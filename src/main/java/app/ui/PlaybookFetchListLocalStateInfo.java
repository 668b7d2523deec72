/*
 * Value class pairing two tag type codes with the fetch state of a playbook list; equality and
 * hashing cover all three fields, and PlaybookFetchStateResolver reads fetchListState from
 * instances found in ActivePlaybookState.infoMap.
 */
package app.ui;

public final class PlaybookFetchListLocalStateInfo {
    public final FetchState3 fetchListState;
    public final int firstLevelTagType;
    public final int needTagType;

    public PlaybookFetchListLocalStateInfo(int i, int i2, FetchState3 fetchState3) {
        this.firstLevelTagType = i;
        this.needTagType = i2;
        this.fetchListState = fetchState3;
    }

    @Override
    public final int hashCode() {
        // Example: firstLevelTagType 1 and needTagType 2 give (1*31+2)*31 = 1023 plus the state's
        // hash; a null fetchListState makes this throw NullPointerException, so the third
        // constructor argument must be non-null for hashing.
        return (((this.firstLevelTagType * 31) + this.needTagType) * 31) + this.fetchListState.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybookFetchListLocalStateInfo)) {
            return false;
        }
        PlaybookFetchListLocalStateInfo playbookFetchListLocalStateInfo = (PlaybookFetchListLocalStateInfo) obj;
        if (this.firstLevelTagType != playbookFetchListLocalStateInfo.firstLevelTagType) {
            return false;
        }
        if (this.needTagType != playbookFetchListLocalStateInfo.needTagType) {
            return false;
        }
        // FetchState3 is an enum, so comparing by reference matches equals for its constants.
        return this.fetchListState == playbookFetchListLocalStateInfo.fetchListState;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlaybookFetchListLocalStateInfo(firstLevelTagType=");
        sb.append(this.firstLevelTagType);
        sb.append(", needTagType=");
        sb.append(this.needTagType);
        sb.append(", fetchListState=");
        sb.append(this.fetchListState);
        sb.append(')');
        return sb.toString();
    }
}
