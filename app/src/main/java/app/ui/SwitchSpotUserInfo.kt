/*
 * Holds one row of the spot-switching list: the spot's position identity, its optional multi-guest
 * extra and its optional user.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import alrelin.linkmic.common.MultiGuestSpotExtra
import alrelin.linkmic.common.PosIdentity

// 交换位置页面的单项数据
internal data class SwitchSpotUserInfo(
    val posIdentity: PosIdentity,
    val multiGuestExtra: MultiGuestSpotExtra?,
    val user: User?
) : PlaybookComparable<Any?> {
    override fun isSameContent(other: Any?): Boolean = other is SwitchSpotUserInfo && other == this

    /**
     * Identity check ignores all fields, so every pair of instances counts as the same item and
     * only isSameContent tells rows apart.
     */
    override fun isSameItem(other: Any?): Boolean = other is SwitchSpotUserInfo
}
