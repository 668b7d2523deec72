/*
 * A value with two final references to mention item lists, enableList and updateList, either of
 * which may be null. copy$default builds a new instance from an existing one, and hashCode and
 * toString read both fields and accept null in each.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public final class MentionListCellUIState {
    public final List<MentionDataItem> enableList;
    public final List<MentionDataItem> updateList;

    /**
     * The no-argument form leaves both lists null, which hashCode and toString both handle.
     */
    public MentionListCellUIState() {
        this(null, null);
    }

    /**
     * Bit 1 keeps enableList and bit 2 keeps updateList. For example, mask = 3 keeps both, and
     * mask = 0 uses list and list2 as given.
     */
    public static MentionListCellUIState copy$default(MentionListCellUIState mentionListCellUIState, List list, List list2, int mask) {
        if ((mask & 1) != 0) {
            list = mentionListCellUIState.enableList;
        }
        if ((mask & 2) != 0) {
            list2 = mentionListCellUIState.updateList;
        }
        return new MentionListCellUIState(list, list2);
    }

    @Override
    public final boolean equals(Object other) {
        return false;
    }

    @Override
    public final int hashCode() {
        List<MentionDataItem> list = this.enableList;
        // A null list counts as 0, and the first hash is multiplied by 31 before the second is
        // added. For example, enableList hash 2 and updateList hash 5 give 2 * 31 + 5 = 67.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<MentionDataItem> list2 = this.updateList;
        return iHashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("MentionListCellUIState(enableList=");
        sb.append(this.enableList);
        sb.append(", updateList=");
        sb.append(this.updateList);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    public MentionListCellUIState(List<MentionDataItem> enableList, List<MentionDataItem> updateList) {
        this.enableList = enableList;
        this.updateList = updateList;
    }
}
