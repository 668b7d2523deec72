/*
 * Immutable data holder that bundles a rank page name, an optional data channel, an optional rank
 * entry, display flags and a click callback that takes a RankInfo.
 */
package app.ui

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response.RankInfo
import com.bytedance.ies.sdk.datachannel.DataChannel

public data class RankPrimaryTopBindModel(
    public final val rankPageName: String,
    public final val dataChannel: DataChannel?,
    public final val item: RankInfo?,
    public final val isTop: Boolean,
    public final val clickListener: Function1<RankInfo, Unit>,
    public final val changeAvator: Boolean,
    public final val isHistoryRank: Boolean,
)
