/*
 * Tracks which mic positions are enlarged during a link and reacts to enlarge-status messages. For
 * the anchor only, a message is logged and updates the anchor-linked flag. It then asks the link
 * mic state to update to the message's layout, with an AnchorSettingsUpdater callback, and stores
 * the enlarged positions. Storing the positions reports transitions into, between and out of the
 * two-position state. The anchor link id, anchor position and enlarged flag are all read from the
 * stored position identities.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.model.message.EnlargePositionStatusSynContent
import com.bytedance.android.livesdk.model.message.LinkerEnlargeStatusSynContent
import com.bytedance.ies.sdk.datachannel.DataChannel
import alrelin.linkmic.common.PosIdentity

class LinkEnlargeController(dc: DataChannel) : BaseLinkController(dc) {
    override fun onLinkerEnlargeStatus(content: LinkerEnlargeStatusSynContent) {
    }

    override fun onPositionEvent(pos: Int, udv: CoHostDelegate) {
    }

    override fun updateEnlargedPositions(position: List<PosIdentity>) {
        // Comparisons use the stored list, which stays unchanged until super is called at the end.
        // Example: one to two positions reports both-success as new, two to a different two
        // reports the old state and then the new one, and two to one reports the old state ending.
        // Zero to one reports nothing.
        if (position != getPositionIdentities()) {

            if (position.size == 2 && getPositionIdentities().size <= 1) {
                MultiGuestExpandReporter.reportExpandBothSuccess(position, true)
            } else if (position.size == 2 && getPositionIdentities().size == 2) {
                // The flag passed is whether any old identity value passes
                // PosIdentityUtils.isValue.
                MultiGuestExpandReporter.reportExpandState(getPositionIdentities(), getPositionIdentities().any { PosIdentityUtils.isValue(it.value) }, false)
                MultiGuestExpandReporter.reportExpandBothSuccess(position, false)
            } else if (position.size <= 1 && getPositionIdentities().size == 2) {
                MultiGuestExpandReporter.reportExpandState(getPositionIdentities(), getPositionIdentities().any { PosIdentityUtils.isValue(it.value) }, true)
            }
        }
        super.updateEnlargedPositions(position)
    }

    override fun onEnlargePositionStatus(content: EnlargePositionStatusSynContent) {
        // Non-anchor roles ignore enlarge messages entirely, including the position update below.
        if (getCurrentRole() != LinkRole.ANCHOR) {
            return
        }

        EventBusProvider.getBus().logDetails(
            TAG,
            mapOf(
                "action" to "zoomFromLinkScreenChangeMessage",
                "enlargePositionStatusSynContent" to content.toString()
            )
        )

        // The linked flag changes only when at most one position is enlarged. Scene 7 sets it to
        // true and any other scene sets it to false. Two or more positions leave it as it was.
        if (content.enlargedPositions.size <= 1) {
            if (content.scene == 7) {
                AnchorLinkTracker.instance.setAnchorLinked(true)
            } else {
                AnchorLinkTracker.instance.setAnchorLinked(false)
            }
        }

        // A null linkMicState skips the layout query, but the positions are still stored below.
        ServiceLocator26.getService(ILinkMicService::class.java).linkMicState?.updateLayout(
            0,
            content.layoutId,
            AnchorSettingsUpdater(this),
            null
        )
        updateEnlargedPositions(content.enlargedPositions)
    }

    override fun getAnchorLinkId(): String? {
        // The value of the first identity with type 1 is returned as the link id. The result is
        // null when there is none.
        return getPositionIdentities().firstOrNull {
            it.type == 1
        }?.value
    }

    override fun getAnchorPosition(): Int? {
        // The type 2 identity's value is used as a user id to find that guest's online mic
        // position. A missing session, mic or position gives null.
        return getPositionIdentities().firstOrNull {
            it.type == 2
        }?.value?.let { uid ->
            LiveInteractServices.getMultiGuestV3Service().getLinkSession()
                ?.getOnlineMicByUser(uid)?.micPositionData?.position
        }
    }

    override val isEnlarged: Boolean
        get() = getPositionIdentities().isNotEmpty()
}
