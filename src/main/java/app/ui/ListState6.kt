/*
 * View state for the fan group list, holding its rows, creator meta, loading flag and current
 * selection. adjustHeight optionally carries a OneShot signal, and toString prints under the label
 * FanGroupListState.
 */
package app.ui

import com.ss.android.ugc.aweme.fangroup.model.CreatorFanGroupMeta

data class ListState6(
    val fanGroupList: List<FanGroupItem>,
    val fanGroupMetaInfo: CreatorFanGroupMeta,
    val showLoading:Boolean,
    val selectedGroup: FanGroupItem?,
    val adjustHeight: OneShot<Unit>?
) : ViewState {
    override fun toString(): String {
        return "FanGroupListState(fanGroupList=" + fanGroupList + ", fanGroupMetaInfo=" + fanGroupMetaInfo +
            ", showLoading=" + showLoading + ", selectedGroup=" + selectedGroup +
            ", adjustHeight=" + adjustHeight + ")"
    }
}
