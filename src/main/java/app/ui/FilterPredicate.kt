/*
 * Implements one Predicate2 whose test is chosen by the tag fixed at construction, while capture
 * holds whatever object that branch reads. Tags 1, 2, 3, 5, 6, 7 and 8 hand the value to a
 * captured function. Tags 0, 4 and 9 inspect a panel, a filter state or an event pair, and any
 * other tag rejects.
 */
package app.ui

open class FilterPredicate(
    @JvmField var capture: Any?,
    @JvmField val tag: Int,
) : Predicate2 {
    override fun test(value: Any?): Boolean {
        return when (tag) {
            0 -> {
                val panel = capture as RecordStickerPanelBase
                var display = panel.isAnimating
                // The value is ignored here, so the result is true only when the panel is not
                // animating and sits at position 0.
                !display && panel.currentPosition == 0
            }

            1 -> (capture as Function1<Any?, Boolean>)(value)

            2 -> (capture as Function1<Any?, Boolean>)(value)

            3 -> (capture as Function1<Any?, Boolean>)(value)

            4 -> {
                val item = value as EffectItem4
                // With filtering off every item passes. With it on, only listed ids pass:
                // selectedIds {3, 5} accepts an item with id 5 and rejects one with id 4.
                if ((capture as EffectFilterState).filterEnabled.value) ((capture as EffectFilterState).selectedIds.contains(item.id)) else true
            }

            5 -> (capture as Function1<Any?, Boolean>)(value)

            6 -> (capture as Function1<Any?, Boolean>)(value)

            7 -> (capture as Function1<Any?, Boolean>)(value)

            8 -> (capture as Function1<Any?, Boolean>)(value)

            9 -> {
                val data = (value as Pair<*, *>).second as EffectEventInfo
                val category = data.category
                val action = data.action
                val stage = data.stage
                val resourceId = data.effectId
                // An event qualifies through either of two fixed code pairs: action 9 with stage
                // 3, or category 17 with action 4.
                val isTCM = (action == 9 && stage == 3)
                val isEffectTransparent = (category == 17 && action == 4)
                val panelStickerPanel = (capture as StickerPanelHost).getStickerPanel()
                val panelEffect = panelStickerPanel?.let { it.effectProvider().effect }
                // When the host has no sticker panel or no effect, this is null and the result is
                // false.
                val panelResourceId = panelEffect?.effectId
                // True only when the event belongs to the effect currently shown in the panel.
                val isPanelUnavailable = (resourceId != null && resourceId == panelResourceId)
                (isTCM || isEffectTransparent) && isPanelUnavailable
            }

            else -> false
        }
    }
}
