/*
 * A profile User that also serves as a diffable, selectable recommended-user card. Equality and
 * hashCode use uid plus isRemoved, while content sameness uses uid plus multi-select mode, so a
 * copy with a different mode is the same item with different content. Selection is fixed off:
 * never selected, never selectable, no select callback. copyData clones the user and sets
 * impression order, source, removed flag and the requested multi-select and switching modes on the
 * copy.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.functions.Function1

class RecUser(imprOrder: Int = -1): User(), CardItem4, DiffItem2, SelectableItem2<RecUser>, ItemDiffable {

    var from: RecFromSource? = null

    /**
     * Defaults to -1 when the constructor gets no impression order.
     */
    var imprOrder: Int = imprOrder

    override var isRemoved = false

    var aliasPermission: Int? = null


    private var inMultiSelectMode = false

    override fun isInMultiSelectMode(): Boolean {
        return inMultiSelectMode
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun getEnableSelect(): Boolean = false

    private var switchingMode = false
    override fun isSwitchingMode(): Boolean = switchingMode

    override fun getOnSelect(): Function1<SelectableItem2<*>, Unit>? {
        return null
    }

    /**
     * Shown in multi-select mode unless the inbox service reports selection as hidden.
     */
    override val displayInMultiSelectMode: Boolean
        get() = !InboxServiceProxy.instance.isSelectHidden()

    /**
     * A null uid gives an empty elementId, so all users without a uid share one id.
     */
    override val elementId: String
        get() = uid ?: ""

    override fun toString(): String {
        return "[RecUser($nickname, uid: $uid)]"
    }

    override fun biz(): BizType4 {
        return DmBizType.biz
    }

    /**
     * True only when the source is a RelatedRecSource; a null source gives false.
     */
    fun isRelatedRec() = from is RelatedRecSource

    var storyStatusForInbox: Int = -1

    /**
     * Relies on equals, so two users with the same uid but different isRemoved flags count as
     * different items.
     */
    override fun areItemTheSame(seu: DiffItem2) = this == seu

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is RecUser) return false
        return uid == seu.uid && isInMultiSelectMode == seu.isInMultiSelectMode
    }

    override fun getChangePayload(seu: DiffItem2) = null


    override fun itemUniqueId(): String {
        return uid
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RecUser) return false
        return other.uid == uid && other.isRemoved == isRemoved
    }

    override fun hashCode(): Int {
        // Mixes isRemoved into the uid hash so that equal users, which agree on both, hash alike.
        return uid.hashCode() + isRemoved.hb()
    }

    override fun isItemChanged(seu: DiffItem2): ItemChangeResult {
        // Any RecUser argument, even one with different data, is reported unchanged; only a
        // non-RecUser counts as an "unknown" change.
        if (seu !is RecUser) {
            return ResultFactory3.success("unknown")
        }
        return ResultFactory3.unchanged()
    }

    override fun copyData(
        inMultiSelectMode: Boolean,
        enableSelect: Boolean,
        isSelected: Boolean,
        switchingMode: Boolean,
        isRemoved: Boolean,
        onSelect: Function1<SelectableItem2<*>, Unit>?
    ): RecUser {
        // The fields below are set on the clone: the two modes come from the arguments, the others
        // from this instance.
        val user = clone() as RecUser
        return user.apply {
            imprOrder = this@RecUser.imprOrder
            from = this@RecUser.from
            this.isRemoved = this@RecUser.isRemoved
            this.inMultiSelectMode = inMultiSelectMode
            this.switchingMode = switchingMode
        }
    }
}
