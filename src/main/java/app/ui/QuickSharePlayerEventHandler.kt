/*
 * Turns share action states into quick-share sends for the item bound to the assem's holder. Type
 * 0 sends a like-triggered event at once. Type 1 carries a player event. Each player event of type
 * 7 raises the loop count kept in QuickShareState on the view model. When the count reaches the
 * configured threshold, it sends a loop event. Otherwise it reports through the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import kotlin.jvm.internal.AwS22S0001000_11

class QuickSharePlayerEventHandler(val context: QuickShareButtonAssem) :
    ShareCallback() {

    override fun getEventType(): Int {
        return 0
    }

    /**
     * Only type 0 and type 1 act, and only for the aid of the item now bound to the holder. The
     * cast requires VideoItemParams; an event that arrives while no holder is bound is ignored.
     */
    override fun onEvent(type: ShareActionState) {
        when (type.type) {
            0 -> {
                // With no holder bound, the right side is null, so only a null aid would match.
                if (type.aid == (context.itemHolder?.params as VideoItemParams?)?.aweme?.aid) {
                    QuickShareLogger.log("QuickShareAssem", "diggStartEvent ${QuickShareButtonAssem.describe(context.itemHolder?.params as VideoItemParams?)}")
                    context.sendEvent(context.itemHolder?.params as VideoItemParams?, "like", context.callback)
                }
            }
            1 -> {
                type.event?.let { event ->
                    if (event.aid != (context.itemHolder?.params as VideoItemParams?)?.aweme?.aid) {
                        // Returns from onEvent itself, because let is inline.
                        return
                    }
                    if (event.type == 7) {
                        val viewModel = context.getViewModel()
                        // Reads the stored count and adds one before writing it back; for example,
                        // a stored 2 becomes 3.
                        val times = (viewModel.getState() as QuickShareState).videoCompleteTimes + 1
                        viewModel.setState(AwS22S0001000_11(times, 4))
                        QuickShareLogger.log("QuickShareAssem", "playerEvent aid=${event.aid} ${event.type} times=$times")

                        // Number of completed loops that triggers the share, 1 unless configured
                        val triggerCount = if (QuickShareConfigHolder.getConfig().playLoopTrigger > 0) {
                            QuickShareConfigHolder.getConfig().playLoopTrigger
                        } else {
                            1
                        }
                        // Equality, not a range check, means the send happens once per count. With
                        // a threshold of 2, loop 1 reports, loop 2 sends and loop 3 reports again.
                        if (times == triggerCount) {
                            QuickShareLogger.log("QuickShareAssem", "handlePlayCompleteTimes ${QuickShareButtonAssem.describe(context.itemHolder?.params as VideoItemParams?)}")
                            // The trigger label embeds the threshold, so a threshold of 3 gives
                            // loop3.
                            context.sendEvent(
                                context.itemHolder?.params as VideoItemParams?,
                                "loop$triggerCount",
                                context.callback
                            )
                            return
                        }
                        // Reached by every type-7 completion that does not hit the threshold.
                        context.callback?.report("")
                    }
                }
            }
            else -> return
        }
    }
}
