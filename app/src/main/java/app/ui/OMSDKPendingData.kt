/*
 * Bundles a ScreenState event with an optional Aweme host model and an optional Context, giving
 * value equality and hashing over all three.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

class OMSDKPendingData(
    val event: ScreenState,
    val hostModel: Aweme?,
    val context: Context?
) {
    override fun hashCode(): Int {
        // Hashes the event, then hostModel, then context, using 31 as the multiplier; a missing
        // hostModel or context adds 0.
        return (event.hashCode() * 31 + (hostModel?.hashCode() ?: 0)) * 31 + (context?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OMSDKPendingData) return false
        if (this.event != other.event) return false
        if (this.hostModel != other.hostModel) return false
        if (this.context != other.context) return false
        return true
    }

    override fun toString(): String {
        // Prints the event field under the label model.
        return "OMSDKPendingData(model=${event}, hostModel=${hostModel}, context=${context})"
    }
}
