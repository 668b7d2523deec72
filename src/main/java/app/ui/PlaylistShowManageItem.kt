/*
 * The owner's leading manage entry, carrying the response, ids, whether to show the description,
 * and two click handlers. Diffing relies on the equals override, which compares the five data
 * fields. Entries rebuilt on each refresh with new lambdas therefore still match when the data is
 * unchanged, and getChangePayload gives no payload.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.model.MixListResponse

data class PlaylistShowManageItem(
    val mixListResponse: MixListResponse?,
    val uid: String?,
    val secUid: String?,
    val enterFrom: String,
    val hasDescription: Boolean,
    val onShowDescriptionDialog: (() -> Unit),
    val onDescriptionModeClick: (() -> Unit)
) : DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    // The callbacks take no part in equality, hashing or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlaylistShowManageItem) {
            return false
        }
        return mixListResponse == other.mixListResponse &&
            uid == other.uid &&
            secUid == other.secUid &&
            enterFrom == other.enterFrom &&
            hasDescription == other.hasDescription
    }

    /**
     * The hash combines the same five fields as equals, multiplying by 31 at each step, so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = mixListResponse?.hashCode() ?: 0
        result = result * 31 + (uid?.hashCode() ?: 0)
        result = result * 31 + (secUid?.hashCode() ?: 0)
        result = result * 31 + enterFrom.hashCode()
        result = result * 31 + hasDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaylistShowManageItem(mixListResponse=$mixListResponse, uid=$uid, secUid=$secUid, " +
            "enterFrom=$enterFrom, hasDescription=$hasDescription)"
    }
}
