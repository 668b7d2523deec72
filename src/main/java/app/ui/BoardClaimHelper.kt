/*
 * Decides whether to offer a decoration disclaimer panel and shows it, and separately checks
 * decoration permission from SmbDecorationStateHolder. shouldShowClaimSheet and showClaimSheet
 * share two persisted values in LiveLocalSettings. Showing the panel stamps lastShownTime and
 * increments shownCount. The check resets the count after a quiet period and caps how many
 * showings each period allows, so the cap only holds if callers check shouldShowClaimSheet before
 * calling showClaimSheet.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveDecorationIntelligentModelSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS600S0100000_3
import kotlin.jvm.internal.AwS620S0100000_24

object BoardClaimHelper {

    const val INITIAL_VALUE = 0

    @JvmStatic
    fun hasDecorationPermission(): Boolean {
        // Either flag is enough; a null holder or a null permissions object counts as false
        // because of the == true comparisons.
        val hasSmbPermission = SmbDecorationStateHolder.getInstance()?.isFallbackAllowed == true ||
            SmbDecorationStateHolder.getInstance()?.smbPermissions?.hasDecorationPermission == true
        if (!hasSmbPermission) {
            return false
        }

        // Returns true only when allowFilter is explicitly false, so a null holder here also
        // yields false.
        return SmbDecorationStateHolder.getInstance()?.allowFilter == false
    }

    @JvmStatic
    fun shouldShowClaimSheet(): Boolean {
        val lastShownTime = LiveLocalSettings.lastShownTime.value

        // 14 days in milliseconds: 14 * 24 * 60 * 60 * 1000
        if ((System.currentTimeMillis() - lastShownTime) > 1209600000L) {
            // Example: the panel was last shown 15 days ago, so the count drops to 0 and the check
            // passes again.
            LiveLocalSettings.shownCount.value = INITIAL_VALUE.toLong()
        }

        val shownCount = LiveLocalSettings.shownCount.value
        // Counts 0, 1 and 2 pass, so three showings are allowed per window.
        return shownCount < 3
    }

    @JvmStatic
    fun showClaimSheet(dataChannel: DataChannel, callback: Function2<Any?, Any?, Any?>) {
        // This bookkeeping runs before the fragment manager lookup, so a missing manager still
        // uses up one showing.
        LiveLocalSettings.lastShownTime.value = System.currentTimeMillis()
        LiveLocalSettings.shownCount.value = LiveLocalSettings.shownCount.value + 1

        val fragmentManager = dataChannel.get(FragmentManagerChannelKey::class.java) as FragmentManager?
            ?: return

        // One box is shared by both button handlers and the dismiss listener, so the listener sees
        // whatever value the box holds at dismissal, or close if nothing changed it.
        val actionType = ValueBox<String>()
        actionType.element = "close"

        val builder = IntroPanelBuilder()
        builder.title = LiveTextResources.getStringResource(R.string.ugd)
        builder.description = LiveTextResources.getStringFormatted(
            R.string.uge,
            LiveDecorationIntelligentModelSetting.getValue()
        )
        builder.addButton(
            LiveTextResources.getStringResource(R.string.ugf),
            AwS620S0100000_24(actionType, 0)
        )
        builder.addSecondaryButton(
            LiveTextResources.getStringResource(R.string.ugg),
            AwS600S0100000_3(actionType, 10)
        )

        val panelState = builder.build()
        val dismissListener = AigcDisclaimerDismissListener(dataChannel, actionType, callback)
        val panel: TuxPanel = panelState.panel
        panel.dismissListener = dismissListener
        panel.show(fragmentManager, "IntelligentBoardClaimSheet")

        val event = LiveEventFactory.createEvent("livesdk_decoration_aigc_disclaimer")
        event.setDataChannelLogs(dataChannel)
        event.putValue(
            UserService.getInstance().user().getCurrentUser().getId(),
            "anchor_id"
        )
        event.putValue("show", "action_type")
        event.send()
    }
}
