/*
 * Reads the room's toolbar config from the data channel, sorts its highlight components and
 * publishes each component's recognized types as ButtonPosition lists under
 * NestedBlockWordSetting. It then observes WidgetLoadedEvent, and on each event re-reads the
 * config, numbers its types and walks the callbacks in that order against their view models to set
 * isDirty.
 */
package app.ui

import lambdas.HighlightComparator

import android.os.Looper

import com.bytedance.android.live.toolbar.TBViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.WidgetLoadedEvent
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class HighlightToolbarLoader(
    val params: ToolbarConfig2,
    val callbacks: Map<HighlightType, ButtonActionListener>,
    val viewModels: Map<HighlightType, TBViewModel>
) {
    var isDirty = false
    val handler = BPEAHandler(Looper.getMainLooper())

    init {
        val config = params.dataChannel.get(RoomChannel::class.java)?.toolbarConfig
        // Null when the config or its component list is absent.
        val highlightComs = config?.highlightComs?.let { ListUtils10.sortedList(HighlightComparator(), it) }

        val nestedBlockWordSetting = highlightComs?.map { highlightCom ->
            highlightCom.highlightComTypes.mapNotNull { typeValue ->
                val intValue = typeValue.toInt()
                // Types whose int does not map through toSlotType are dropped, and resId keeps the
                // raw int.
                intValue.toSlotType()?.let { slot ->
                    ButtonPosition(
                        resId = intValue,
                        buttonType = slot
                    )
                }
            }
        } ?: mutableListOf()

        // Published even when the config is absent, as an empty list.
        params.dataChannel.put(NestedBlockWordSetting::class.java, nestedBlockWordSetting)

        params.dataChannel.observeEvent(params.lifecycleOwner, WidgetLoadedEvent::class.java) {

            val config = params.dataChannel.get(RoomChannel::class.java)?.toolbarConfig ?: return@observeEvent
            val highlightComs = config.highlightComs?.let { ListUtils10.sortedList(HighlightComparator(), it) } ?: return@observeEvent
            val slotMap = mutableMapOf<HighlightType, Int>()
            var position = 0

            for (highlightCom in highlightComs) {
                for (type in highlightCom.highlightComTypes) {
                    val highlightType = type.toInt().toSlotType() ?: continue
                    val v = callbacks[highlightType]
                    // The position advances for every recognized type, so types A, B, C with no
                    // callback for B number as A=0, B=-1, C=2; a repeated type keeps its last
                    // value.
                    if (v != null) {
                        slotMap[highlightType] = position
                    } else {
                        slotMap[highlightType] = -1
                    }
                    position++
                }
            }

            // Callbacks whose type never appears sort last through Int.MAX_VALUE.
            val sortedCallbacks = callbacks.entries.toList().sortedBy { slotMap[it.key] ?: Int.MAX_VALUE }

            for ((type, _) in sortedCallbacks) {
                val button = viewModels[type] ?: continue
                // Each entry with a view model resets the flag, so only the last such entry
                // decides its final value: false if visible and showable, else true.
                isDirty = true
                if (!button.isVisible()) continue

                if (!type.canShow(params.context, params.toolbarService)) continue

                isDirty = false
            }
        }
    }
}
