/*
 * When a result arrives, applies a mute or unmute of one mute type to the item at a stored
 * position. It then records the change and pushes a state update to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.business.hideaccount.HiddenItem
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountViewModel
import kotlin.jvm.internal.AwS1S1311000_26

class HideAccountSwitchConsumer2<T>(
    val itemsHolder: HiddenItemsHolder,
    val position: Int,
    val mute: Boolean,
    val muteType: MuteType,
    val userId: String,
    val model: HideAccountViewModel,
    val secUid: String,
) : ResultConsumer {

    override fun accept(it: Any?) {
        TraceLogger.begin("HideAccountViewModel@f700.hideOrUnHideAccountFromSwitch$2$1")
        // A position outside the current list gives null, so the mute change, the record and the
        // state update are all skipped, while the trace is still closed.
        val item: HiddenItem? = itemsHolder.items.getOrNull(position)
        if (item != null) {
            if (mute) {
                item.muteByType(muteType)
            } else {
                item.unMuteByType(muteType)
            }
            ActivityLifecycleRegistry.recordMuteChange(muteType, userId, mute)
            model.setState(AwS1S1311000_26(position, item, model, secUid, muteType, mute, 0))
        }
        TraceLogger.end("HideAccountViewModel@f700.hideOrUnHideAccountFromSwitch$2$1")
    }
}
