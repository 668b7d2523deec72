/*
 * A disabled live widget cell with no user; isPlaceholder is carried but not read by these
 * methods. Both diff checks use ==, and since a Kotlin class cannot inherit an equals
 * implementation from an interface and this class defines none, only the same instance matches.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class LiveWidgetItem(
    val isPlaceholder: Boolean = false
) : DiffItem2, SkylightCondition, RankedUserItem {

    override fun getReRankType(): Int? = -1

    override fun getUid(): String? = UserInfoHelper2.getUserId(this)

    override val enabled: Boolean get() = false

    override val isUnfollow: Boolean get() = UserInfoHelper2.isUnfollow(this)

    override val user: User? = null
    override val cellType: String
        get() = "live_widget"
    override val isSingleUser: Boolean get() = false


    override fun getReRankSequence(): Int = -1

    /**
     * Because == is identity here, a newly created widget item is always a different item and
     * different content.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem2): Any? = null
}
