/*
 * Base for push setting rows: it hands visibility and tag to BaseItem2 with a fixed 8, keeps the
 * id and payload, and defines equality by ids.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

abstract class PushSettingsItem(
    uniqueId: String,
    visibility: Boolean,
    divider: Boolean,
    tag: Any?,
    payload: PushItem,
) : BaseItem2(visibility, tag, 8) {
    open val uniqueId: String = uniqueId

    override val visibility: Boolean = visibility

    open val tag: Any? = tag

    open val payload: PushItem = payload

    /**
     * Subclasses return a changed copy; the two shown ignore function and apply isVisible to
     * different fields.
     */
    abstract fun copyWith(function: Function1<*, *>, isVisible: Boolean): PushSettingsItem

    // Items are the same when both the base id and the unique id match
    override fun equals(other: Any?): Boolean {
        val baseUniqueId = this.baseUniqueId
        val compareTarget1 = if (other is PushSettingsItem) other else null
        val otherBaseId = if (compareTarget1 != null) compareTarget1.baseUniqueId else null
        // If both baseUniqueId values are null, they count as equal here and uniqueId decides; an
        // object that is not a PushSettingsItem never matches.
        if (baseUniqueId == otherBaseId) {
            val uniqueId = this.uniqueId
            val compareTarget2 = if (other is PushSettingsItem) other else null
            val otherUniqueId = if (compareTarget2 != null) compareTarget2.uniqueId else null
            return uniqueId == otherUniqueId
        }
        return false
    }
}
