/*
 * Handles a toggle on a mute switch cell by sending it to one of two paths on
 * ActivityLifecycleRegistry.INSTANCE. Turning the switch on opens the first mute popup anchored at
 * the switch's accessory view. Turning it off mutes directly. Both paths receive the same user,
 * fragment, source and mute type. The activity is looked up from the context on each call rather
 * than stored.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS236S0300000_25
import X._0mlQ

class MuteEntryAction(
        private val context: Context,
        private val fragment: Fragment?,
        private val user: User,
        private val source: FeedPanelSource,
        private val entryData: MobMuteEntryData
) : _0mlQ(3), ThreeArgCallback {

    override fun invoke(cellArg: Any?, muteTypeArg: Any?, checkedArg: Any?): Any? {
        // The three untyped arguments are cast to their expected types, so a caller passing
        // anything else gets a ClassCastException before any UI work starts.
        val switch = cellArg as SwitchCell3
        val muteType = muteTypeArg as MuteType
        val isChecked = checkedArg as Boolean

            // A checked switch goes through a confirmation popup first; an unchecked one skips the
            // popup and calls muteDirectly at once.
            if (isChecked) {
                val activity = TuxDialogHelper.findActivity(context)
                // Only enterFrom, enterMethod, videoType and followStatus are copied straight from
                // entryData; the other popup fields are set here.
                val first = MobMuteFirstPopupData(
                    enterFrom = entryData.enterFrom,
                    enterMethod = entryData.enterMethod,
                    videoType = entryData.videoType,
                    followStatus = entryData.followStatus,
                    headType = entryData.isSplit,
                    isSplit = "0",
                    lastStepMuteUI = ""
                )

                // Anchoring at the switch's accessory view places the popup next to the control
                // the user just touched.
                ActivityLifecycleRegistry.INSTANCE.showFirstMutePopup(
                    activity = activity,
                    anchorView = switch.builder.accessory,
                    fragment = fragment,
                    data = first,
                    source = source,
                    muteType = muteType,
                    user = user,
                    onConfirm = AwS236S0300000_25(user, muteType, switch, 53)
                )
            } else {
                val activity = TuxDialogHelper.findActivity(context)
                ActivityLifecycleRegistry.INSTANCE.muteDirectly(
                    user = user,
                    fragment = fragment,
                    activity = activity,
                    source = source,
                    muteType = muteType,
                    anchorView = switch.builder.accessory,
                    onComplete = AwS236S0300000_25(user, muteType, switch, 54)
                )
            }
            // invoke is declared to return Any?, so Unit is returned explicitly once either path
            // has been started.
            return Unit
    }
}
