/*
 * Value holder for a quoted-message source, typed as ChatMarkerTwo, keyed by an activity, a view
 * and the referenced message id, with equals and hashCode over all three.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

class QuotedRefSource(
    @JvmField val activity: FragmentActivity,
    @JvmField val view: View,
    @JvmField val refMsgId: Long
) : ChatMarkerTwo {

    override fun toString(): String {
        return "FromQuoted(" +
            "fragmentActivity=" + this.activity + ", " +
            "view=" + this.view + ", " +
            "refMsgId=" + this.refMsgId + ")"
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so a refMsgId of 5 adds exactly 5
        // after the activity and view terms.
        return (activity.hashCode() * 31 + view.hashCode()) * 31 + refMsgId.hashCode()
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuotedRefSource) return false
        val that: QuotedRefSource = other
        return this.activity == that.activity &&
            this.view == that.view &&
            this.refMsgId == that.refMsgId
    }
}
